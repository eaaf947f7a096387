/*
 * Contract for saving a CbbTempletField and getting back a String result.
 */
package ixrano.platform6.api.eform;

import ixrano.platform6.api.eform.dto.CbbTempletField;

public interface CbbTempletAPI {
    String insertCbbTempletField(CbbTempletField cbbTempletField);
}
