/*
 * Only four fields exist in this stub; the SDK's IDCardResult also carries others, such as
 * address, gender and birthday.
 */
package com.baidu.ocr.sdk.model;

/**
 * Stand-in for the unserved Baidu OCR SDK: only the members this app calls. The fields read from
 * an ID card; a field that was not recognised is null.
 */
public class IDCardResult {

    private Word name;
    private Word idNumber;
    private Word expiryDate;
    private Word issueAuthority;

    public Word getName() {
        return name;
    }

    public void setName(Word name) {
        this.name = name;
    }

    public Word getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(Word idNumber) {
        this.idNumber = idNumber;
    }

    public Word getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(Word expiryDate) {
        this.expiryDate = expiryDate;
    }

    public Word getIssueAuthority() {
        return issueAuthority;
    }

    public void setIssueAuthority(Word issueAuthority) {
        this.issueAuthority = issueAuthority;
    }

    @Override
    public String toString() {
        return "IDCardResult{name=" + name + ", idNumber=" + idNumber + ", expiryDate=" + expiryDate
                + ", issueAuthority=" + issueAuthority + "}";
    }
}
