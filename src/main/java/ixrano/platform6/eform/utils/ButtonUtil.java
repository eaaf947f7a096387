/*
 * Declares the contract for electronic form custom buttons. It offers lookups keyed by form
 * version id, form id or tab form id, and each key also has a variant that takes a userId. It also
 * declares operations to copy buttons to a new version, add default buttons and drop a version's
 * button cache. The userId lookups and the tab lookup declare checked exceptions that callers must
 * handle.
 */
package ixrano.platform6.eform.utils;

import ixrano.platform6.eform.dto.EformCustomButton;

import java.io.IOException;
import java.util.List;

/**
 * 电子表单管控按钮工具类
 *
 */
public interface ButtonUtil {

    List<EformCustomButton> getAllCustomButton(String eformVersionId);

    List<EformCustomButton> getAllCustomButtonByFormId(String formId);

    void saveButtonForNewVersion(String eformVersionId, String originEformVersionId);

    void deleteCustomButtonCache(String eformVersionId);

    List<EformCustomButton> getAllCustomButtonByTabFormId(String tabFormId) throws IOException;

    void addDefaultFormButtons(String eformVersionId , String userId);

    EformCustomButton getCustomButtonByCode(String eformVersionId, String buttonCode, String userId) throws Exception;

    List<EformCustomButton> getCustomButton(String eformVersionId , String userId) throws Exception;

    EformCustomButton getCustomButtonByFormIdByCode(String formId , String buttonCode , String userId) throws Exception;

    List<EformCustomButton> getCustomButtonByFormId(String formId , String userId)throws Exception;

    List<EformCustomButton> getCustomButtonByTabFormId(String tabFormId , String userId)throws Exception;
}
