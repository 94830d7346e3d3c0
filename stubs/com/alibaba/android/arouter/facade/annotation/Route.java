// Stand-in for ARouter's @Route annotation (ARouter finds routes by scanning dex files or through
// a Gradle plugin, neither of which exists here). Kept at run time so that the ARouter stand-in
// can find the annotated classes.
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Route {
    /**
     * ARouter's Route also has group, name and priority.
     */
    String path();
}
