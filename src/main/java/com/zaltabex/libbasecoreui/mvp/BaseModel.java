/*
 * Empty base type for models, with no fields and no behavior.
 */
package com.zaltabex.libbasecoreui.mvp;

public class BaseModel {
    public BaseModel() {
    }
}
