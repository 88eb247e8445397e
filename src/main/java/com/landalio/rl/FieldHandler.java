/*
 * Declares the contract for an object that holds a field name and can clear text.
 */
package com.landalio.rl;

public interface FieldHandler {
    public void setFieldName(String fieldName);

    public String getFieldName();

    public void clearText();
}
