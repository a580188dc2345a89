/*
 * Static shortcuts that construct Data, TranslationCode, Language and empty ArrayList objects by
 * passing their arguments straight to the constructors.
 */
package me.coconut.open.jlb.creation;

import java.util.ArrayList;

import me.coconut.open.jlb.math.data.Data;
import me.coconut.open.jlb.translation.Language;
import me.coconut.open.jlb.translation.TranslationCode;

public class Factory {
    public static Data data(String name, Object value) {
        return new Data(name, value);
    }

    public static TranslationCode code(String name, String object) {
        return new TranslationCode(name, object);
    }

    /**
     * The parameter order is swapped, so ln becomes the constructor's second argument.
     */
    public static Language language(final String ln, final String name) {
        return new Language(name, ln);
    }

    public static Data data(final String address, final Object value1, final Object value2, Object value3) {
        return new Data(address, value1, value2, value3);
    }

    /**
     * The element type is inferred from the assignment target.
     */
    public static <T> ArrayList<T> array() {
        return new ArrayList<>();
    }

    public static Data data(String address, Object value1, Object value2) {
        return new Data(address, value1, value2);
    }
}
