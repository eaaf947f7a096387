/*
 * Declares the single call that yields the platform's current license information.
 */
package ixrano.platform6.api.license;

import ixrano.platform6.api.license.dto.LicenseInfo;

public interface LicenseAPI {
	LicenseInfo getLicenseInfo();
}
