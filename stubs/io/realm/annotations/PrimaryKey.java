/*
 * Stand-in for Realm Java's @PrimaryKey. The real annotation is read by Realm's Gradle transformer
 * and annotation processor, which cannot run here; this one is kept at run time so the Realm
 * stand-in finds the key field by reflection.
 */
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
