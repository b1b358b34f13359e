/*
 * Holds a person's name, icon, URI, key and bot and importance flags, and converts them to and
 * from the platform android.app.Person. Values flow from a Builder into the constructor, and
 * Converter copies each field across in both directions.
 */
package o;

import androidx.core.graphics.drawable.IconCompat;

public final class PersonCompat {
    boolean isBot;
    String uri;
    boolean isImportant;
    CharSequence name;
    IconCompat icon;
    String key;

    static class Converter {
        static android.app.Person toAndroidPerson(PersonCompat person) {
            android.app.Person.Builder builder = new android.app.Person.Builder();
            android.graphics.drawable.Icon icon = null;
            android.app.Person.Builder named = builder.setName(person.name);
            // A null icon stays null rather than being converted.
            if (person.icon != null) {
                icon = person.icon.toIcon();
            }
            return named.setIcon(icon).setUri(person.uri).setKey(person.key).setBot(person.isBot).setImportant(person.isImportant).build();
        }

        static PersonCompat fromAndroidPerson(android.app.Person person) {
            Builder builder = new Builder();
            builder.name = person.getName();
            // getIcon is checked first so that a person without an icon maps to a null IconCompat.
            builder.icon = person.getIcon() != null ? IconCompat.createFromIcon(person.getIcon()) : null;
            builder.uri = person.getUri();
            builder.key = person.getKey();
            builder.isBot = person.isBot();
            builder.isImportant = person.isImportant();
            return new PersonCompat(builder);
        }
    }

    /**
     * Copies the builder's fields one by one, so later changes to the builder do not reach this
     * object.
     */
    PersonCompat(Builder builder) {
        this.name = builder.name;
        this.icon = builder.icon;
        this.uri = builder.uri;
        this.key = builder.key;
        this.isBot = builder.isBot;
        this.isImportant = builder.isImportant;
    }

    public static final class Builder {
        String uri;
        boolean isBot;
        IconCompat icon;
        CharSequence name;
        boolean isImportant;
        String key;
    }
}
