package jdk.nashorn.internal.ir.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for the marker annotation of the JDK's former Nashorn engine (gone since JDK 15); nothing reads it. */
@Retention(RetentionPolicy.RUNTIME)
public @interface Ignore {
}
