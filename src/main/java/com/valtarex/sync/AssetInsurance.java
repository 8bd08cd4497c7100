/*
 * Three-string holder with an expiration date, an insurer name and a contract number.
 */
package com.valtarex.sync;

public class AssetInsurance {
    public String ExpirationDate;
    public String InsuranceCompanyName;
    public String ContractNo;
}
