/*
 * Lists the language operations the platform offers: reloading, listing all languages, finding the
 * default, and resolving the language code for the current session, the system or a given user,
 * optionally with a fallback code.
 */
package ixrano.platform6.api.syslanguage;

import ixrano.platform6.api.syslanguage.dto.SysLanguage;

import java.util.List;

public interface SysLanguageAPI {

    void reLoad() throws Exception;

    List<SysLanguage> getAllSysLanguages();

    SysLanguage getSysDefaultLanguage();

    String getCurrentLanguageCode();

    String getSystemDefaultLanguageCode();

    String getCurrentUserLanguageCode(String userId);

    String getCurrentUserLanguageCode(String userId, String defaultLanguageCode);

    SysLanguage getSysLanguageById(String id);

    SysLanguage getSysLanguageByCode(String languageCode);

}
