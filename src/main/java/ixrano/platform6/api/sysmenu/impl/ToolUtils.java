/*
 * Keeps only the elements for which every predicate holds, and for any language other than zh_CN
 * first maps each element through the function; the result is a new immutable list, or the input
 * list itself.
 */
package ixrano.platform6.api.sysmenu.impl;

import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.google.common.collect.FluentIterable;

import java.util.List;

class ToolUtils {

    /**
     * 根据过滤与映射方法筛选过滤原列表
     * @param source 原列表
     * @param predicateList 过滤方法
     * @param function 映射方法
     * @param languageCode 语言代码
     * @param <T> 列表泛型
     * @return 过滤列表
     */
    public static <T> List<T> filter(List<T> source, List<Predicate<T>> predicateList, Function<T,T> function, String languageCode) {
        // For zh_CN the function is never applied, and with no predicates the source comes back
        // unchanged; a null language code falls into the mapping branches below.
        if ("zh_CN".equals(languageCode)) {
            if (predicateList.size() != 0) {
                source = FluentIterable.from(source)
                        .filter(Predicates.and(predicateList))
                        .toList();
            }
        } else if (predicateList.size() == 0) {
            source = FluentIterable.from(source)
                    .transform(function)
                    .toList();
        } else {
            source = FluentIterable.from(source)
                    .transform(function)
                    .filter(Predicates.and(predicateList))
                    .toList();
        }
        return source;
    }
}
