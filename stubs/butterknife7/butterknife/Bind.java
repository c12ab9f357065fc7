/*
 * Stand-in for the ButterKnife 7.x field annotation @Bind, which six older classes of the project
 * still carry. ButterKnife 10 (served) binds through the generated _ViewBinding classes instead.
 */
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Bind {
    int[] value();
}
