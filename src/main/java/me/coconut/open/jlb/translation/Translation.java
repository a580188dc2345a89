/*
 * Keeps a static registry of languages and the one currently selected, shared by every caller.
 * setCurrent picks the first registered language whose code matches ignoring case.
 */
package me.coconut.open.jlb.translation;

import java.util.ArrayList;
import java.util.List;

public abstract class Translation {

    static Language currentLanguage;
    static List<Language> languages = new ArrayList<Language>();

    /**
     * If no code matches, the current language is left unchanged, which is null before any
     * successful call.
     */
    public static void setCurrent(String languageCode) {
        for (Language language : languages) {
            if (language.getCode().equalsIgnoreCase(languageCode)) {
                currentLanguage = language;
                break;
            }
        }
    }

    public static Language getCurrentLanguage() {
        return currentLanguage;
    }

    public static List<Language> getLanguages() {
        return languages;
    }

    public static void addLanguage(Language language) {
        languages.add(language);
    }

    public static void removeLanguage(Language language) {
        languages.remove(language);
    }

}
