package app.http;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Describes the HTTP request made by the annotated method.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface HttpRoute {
    /** Request path; empty when none is given. */
    String path() default "";

    /** HTTP method of the request. */
    String method();

    /** Whether the request carries a body. */
    boolean hasBody() default false;
}
