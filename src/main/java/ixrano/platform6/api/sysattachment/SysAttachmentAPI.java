/*
 * Contract for looking up SysFileUpload records linked to a form, by form id.
 */
package ixrano.platform6.api.sysattachment;

import ixrano.platform6.api.sysattachment.dto.SysFileUpload;

import java.util.List;

public interface SysAttachmentAPI {
    List<SysFileUpload> getAllFileListByFormId(String formId);

    List<SysFileUpload> getFileListByFormId(String formId);
}
