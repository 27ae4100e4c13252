package org.example.common.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the in-house common library's idempotence mark: a call whose key (key + the value
 * of the SpEL express over the method's arguments) was already seen inside the window
 * (IdempotentAspect) is refused.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Idempotent {

    String express();

    String key();
}
