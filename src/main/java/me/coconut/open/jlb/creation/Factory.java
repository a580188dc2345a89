package me.coconut.open.jlb.creation;

import java.util.ArrayList;

import me.coconut.open.jlb.math.data.Data;
import me.coconut.open.jlb.translation.Language;
import me.coconut.open.jlb.translation.TranslationCode;

public class Factory {
    public static Data data(String name, Object value) {
        return new Data(name, value);
    }

    public static TranslationCode code(String ln, String defaultln) {
        return new TranslationCode(ln, defaultln);
    }

    public static Language language(final String ln, final String name) {
        return new Language(name, ln);
    }

    public static Data data(final String firstln, final Object firstname, final Object secondln, Object secondname) {
        return new Data(firstln, firstname, secondln, secondname);
    }

    public static <T> ArrayList<T> array() {
        return new ArrayList<>();
    }

    public static Data data(String firstld, Object firstname, Object secondln) {
        return new Data(firstld, firstname, secondln);
    }
}
