// Stand-in for Bukkit's SerializableAs: the alias a class is stored under.
package org.bukkit.configuration.serialization;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SerializableAs {

    String value();
}
