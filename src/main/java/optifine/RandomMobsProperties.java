/*
 * Holds the random-mob texture settings for one entity texture, in one of two forms: a plain array
 * of alternative texture locations, or a list of rules read from numbered keys in a properties
 * file. getTextureLocation asks the rules in order and lets the first match choose a texture from
 * the entity's randomMobsId. If there are no rules, it picks an alternative by randomMobsId modulo
 * the array length, and otherwise it returns the requested location unchanged. isValid checks
 * whichever form is set. The static block must fill the int table before the string table, because
 * every string slot and the table size are read from the int table.
 */
package optifine;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.entity.EntityLiving;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.BiomeGenBase;

public class RandomMobsProperties
{
    // Lookup tables filled once by the static initializer
    private static int[] intConstants;
    /**
     * Key prefixes and warning texts, with 14 slots (intConstants[16]). Each slot is reached
     * through an intConstants index, and a slot holds null if its decryption failed.
     */
    private static String[] decodedStrings;
    /**
     * Set only by the properties constructor, and there never null. When present, the rules are
     * consulted before resourceLocations.
     */
    public RandomMobsRule[] rules;
    public String basePath;
    /**
     * Set only by the path-and-array constructor. Entries are chosen by randomMobsId modulo the
     * length and must all exist as resources for isValid to pass.
     */
    public ResourceLocation[] resourceLocations;
    public String name;
    
    private static boolean isNotNull(final Object o) {
        return o != null;
    }
    
    private static boolean isNull(final Object o) {
        return o == null;
    }
    
    /**
     * Reads rule numbers 1 through properties.size() and builds a rule for each number whose skins
     * key is present, so gaps in the numbering are skipped. Numbers above the key count are never
     * read. Example: with 4 keys holding rules 1 and 3, numbers 1 to 4 are tried and two rules
     * result.
     */
    private RandomMobsRule[] parseRules(final Properties properties, final ResourceLocation resourceLocation, final ConnectedParser connectedParser) {
        final ArrayList<RandomMobsRule> list = new ArrayList<RandomMobsRule>();
        final int size = properties.size();
        int i = RandomMobsProperties.intConstants[0];
        "".length();
        if ((0x29 ^ 0x2d) < " ".length()) {
            return null;
        }
        while (i < size) {
            // intConstants[1] is 1, so rule numbers start at 1 while i starts at 0.
            final int ruleIndex = i + RandomMobsProperties.intConstants[1];
            final String property = properties.getProperty(RandomMobsProperties.decodedStrings[RandomMobsProperties.intConstants[2]] + ruleIndex);
            if (isNotNull(property)) {
                final int[] skins = connectedParser.parseIntList(property);
                final int[] weights = connectedParser.parseIntList(properties.getProperty(RandomMobsProperties.decodedStrings[RandomMobsProperties.intConstants[3]] + ruleIndex));
                final BiomeGenBase[] biomes = connectedParser.parseBiomes(properties.getProperty(RandomMobsProperties.decodedStrings[RandomMobsProperties.intConstants[4]] + ruleIndex));
                // A missing range key falls back to the separate min/max height keys. If both give
                // nothing, the rule is built with a null range.
                RangeListInt rangeListInt = connectedParser.parseRangeListInt(properties.getProperty(RandomMobsProperties.decodedStrings[RandomMobsProperties.intConstants[5]] + ruleIndex));
                if (isNull(rangeListInt)) {
                    rangeListInt = this.parseMinMaxHeight(properties, ruleIndex);
                }
                list.add(new RandomMobsRule(resourceLocation, skins, weights, biomes, rangeListInt));
                "".length();
            }
            ++i;
        }
        // With no matching keys this returns an empty array, not null. getTextureLocation then
        // falls back to the requested location, and isValid passes.
        return list.toArray(new RandomMobsRule[list.size()]);
    }
    
    /**
     * Alternative-list form: rules stays null, so only the array drives texture choice and
     * validation.
     */
    public RandomMobsProperties(final String path, final ResourceLocation[] resourceLocations) {
        this.rules = null;
        this.basePath = null;
        this.resourceLocations = null;
        final ConnectedParser connectedParser = new ConnectedParser(RandomMobsProperties.decodedStrings[RandomMobsProperties.intConstants[0]]);
        this.name = connectedParser.parseName(path);
        this.basePath = connectedParser.parseBasePath(path);
        this.resourceLocations = resourceLocations;
    }
    
    /**
     * Rule order matters, because the first rule whose matches accepts the entity decides the
     * result.
     */
    public ResourceLocation getTextureLocation(final ResourceLocation resourceLocation, final EntityLiving entityLiving) {
        if (isNotNull(this.rules)) {
            final int length = this.rules.length;
            int i = RandomMobsProperties.intConstants[0];
            "".length();
            if ("   ".length() <= -" ".length()) {
                return null;
            }
            while (i < length) {
                if (this.rules[i].matches(entityLiving)) {
                    return this.rules[i].getTextureLocation(resourceLocation, entityLiving.randomMobsId);
                }
                ++i;
            }
        }
        if (isNotNull(this.resourceLocations)) {
            // Example: randomMobsId 7 with 3 locations gives index 7 % 3 = 1.
            return this.resourceLocations[entityLiving.randomMobsId % this.resourceLocations.length];
        }
        // Reached when neither form is set, or when no rule matched and there is no alternative
        // array.
        return resourceLocation;
    }
    
    /**
     * Fills each of the 14 slots exactly once. This must run after initIntConstants, since the
     * slot indices, the array size, and the decrypt helpers' cipher mode and key length all come
     * from intConstants.
     */
    private static void initStringConstants() {
        (RandomMobsProperties.decodedStrings = new String[RandomMobsProperties.intConstants[16]])[RandomMobsProperties.intConstants[0]] = xorDecode("", "");
        RandomMobsProperties.decodedStrings[RandomMobsProperties.intConstants[1]] = xorDecode("", "");
        RandomMobsProperties.decodedStrings[RandomMobsProperties.intConstants[2]] = decryptDes("", "");
        RandomMobsProperties.decodedStrings[RandomMobsProperties.intConstants[3]] = decryptDes("", "");
        RandomMobsProperties.decodedStrings[RandomMobsProperties.intConstants[4]] = xorDecode("", "");
        RandomMobsProperties.decodedStrings[RandomMobsProperties.intConstants[5]] = decryptDes("", "");
        RandomMobsProperties.decodedStrings[RandomMobsProperties.intConstants[6]] = decryptAes("", "");
        RandomMobsProperties.decodedStrings[RandomMobsProperties.intConstants[7]] = xorDecode("", "");
        RandomMobsProperties.decodedStrings[RandomMobsProperties.intConstants[9]] = xorDecode("", "");
        RandomMobsProperties.decodedStrings[RandomMobsProperties.intConstants[11]] = decryptAes("", "");
        RandomMobsProperties.decodedStrings[RandomMobsProperties.intConstants[12]] = xorDecode("", "");
        RandomMobsProperties.decodedStrings[RandomMobsProperties.intConstants[13]] = decryptAes("", "");
        RandomMobsProperties.decodedStrings[RandomMobsProperties.intConstants[14]] = decryptAes("", "");
        RandomMobsProperties.decodedStrings[RandomMobsProperties.intConstants[15]] = decryptDes("", "");
    }
    
    /**
     * Entries 0 to 7 equal their index. Entries 9 and 11 to 15 map to slots 8 to 13. Entry 8 is
     * -1, the fallback passed to Config.parseInt. Entry 10 is 256, the default maximum height.
     * Entry 16 is 14, the string table size.
     */
    private static void initIntConstants() {
        (RandomMobsProperties.intConstants = new int[17])[0] = ((0xde ^ 0xb1 ^ (0xe8 ^ 0x94)) & (0x37 ^ 0 ^ (0x7d ^ 0x59) ^ -" ".length()));
        RandomMobsProperties.intConstants[1] = " ".length();
        RandomMobsProperties.intConstants[2] = "  ".length();
        RandomMobsProperties.intConstants[3] = "   ".length();
        RandomMobsProperties.intConstants[4] = (0x62 ^ 0x3c ^ (0xc8 ^ 0x92));
        RandomMobsProperties.intConstants[5] = (0x50 ^ 0x55);
        RandomMobsProperties.intConstants[6] = (160 + 66 - 90 + 30 ^ 103 + 52 - 140 + 145);
        RandomMobsProperties.intConstants[7] = (144 + 140 - 249 + 122 ^ 55 + 18 - 23 + 104);
        RandomMobsProperties.intConstants[8] = -" ".length();
        RandomMobsProperties.intConstants[9] = (70 + 130 - 89 + 79 ^ 33 + 160 - 147 + 136);
        RandomMobsProperties.intConstants[10] = -(~0x4990 & 0x5fbe) & (~0x4092 & 0x57bf);
        RandomMobsProperties.intConstants[11] = (0x34 ^ 0x3d);
        RandomMobsProperties.intConstants[12] = (0x60 ^ 0x2a ^ (0xc6 ^ 0x86));
        RandomMobsProperties.intConstants[13] = (36 + 98 - 118 + 129 ^ 4 + 101 - -23 + 26);
        RandomMobsProperties.intConstants[14] = (0xce ^ 0xc2);
        RandomMobsProperties.intConstants[15] = (0xb ^ 0x3f ^ (0x8e ^ 0xb7));
        RandomMobsProperties.intConstants[16] = (0x1c ^ 0x6f ^ (0x29 ^ 0x54));
    }
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    
    /**
     * Builds a single-range height restriction from separate min and max keys for one rule number;
     * either key may be absent. It returns null when both keys are absent or any check fails, and
     * the rule is then built with a null range.
     */
    private RangeListInt parseMinMaxHeight(final Properties properties, final int ruleIndex) {
        final String minHeightText = properties.getProperty(RandomMobsProperties.decodedStrings[RandomMobsProperties.intConstants[6]] + ruleIndex);
        final String maxHeightText = properties.getProperty(RandomMobsProperties.decodedStrings[RandomMobsProperties.intConstants[7]] + ruleIndex);
        if (isNull(minHeightText) && isNull(maxHeightText)) {
            return null;
        }
        // A missing minimum defaults to 0 (intConstants[0]).
        int minHeight = RandomMobsProperties.intConstants[0];
        if (isNotNull(minHeightText)) {
            // Any negative result, including the -1 passed as the fallback, is rejected with a
            // warning.
            minHeight = Config.parseInt(minHeightText, RandomMobsProperties.intConstants[8]);
            if (minHeight < 0) {
                Config.warn(RandomMobsProperties.decodedStrings[RandomMobsProperties.intConstants[9]] + minHeightText);
                return null;
            }
        }
        // A missing maximum defaults to 256. Example: min "70" with no max gives the range 70 to
        // 256.
        int maxHeight = RandomMobsProperties.intConstants[10];
        if (isNotNull(maxHeightText)) {
            maxHeight = Config.parseInt(maxHeightText, RandomMobsProperties.intConstants[8]);
            if (maxHeight < 0) {
                Config.warn(RandomMobsProperties.decodedStrings[RandomMobsProperties.intConstants[11]] + maxHeightText);
                return null;
            }
        }
        // Equal bounds are accepted. Example: min "80" with max "40" logs a warning naming both
        // texts and yields null.
        if (maxHeight < minHeight) {
            Config.warn(RandomMobsProperties.decodedStrings[RandomMobsProperties.intConstants[12]] + minHeightText + RandomMobsProperties.decodedStrings[RandomMobsProperties.intConstants[13]] + maxHeightText);
            return null;
        }
        final RangeListInt list = new RangeListInt();
        list.addRange(new RangeInt(minHeight, maxHeight));
        return list;
    }
    
    /**
     * Base64-decodes the first argument as UTF-8, then XORs each character with the key character
     * at position i % key length. With a 3-character key, the fifth character (i = 4) uses key[1].
     * The counters i and j advance together.
     */
    private static String xorDecode(final String s, final String s2) {
        final String s3 = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        int i = RandomMobsProperties.intConstants[0];
        final char[] charArray2 = s3.toCharArray();
        final char[] array = charArray2;
        final int length = array.length;
        int j = RandomMobsProperties.intConstants[0];
        while (j < length) {
            final char c = array[j];
            sb.append((char)(c ^ charArray[i % charArray.length]));
            "".length();
            ++i;
            ++j;
            "".length();
            if (" ".length() <= 0) {
                return null;
            }
        }
        return String.valueOf(sb);
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    /**
     * Uses the full digest of the second argument as the key and Base64-decodes the first argument
     * as the ciphertext. intConstants[2] is 2, which is Cipher.DECRYPT_MODE. Any exception is
     * printed, and null is returned, so the matching string slot stays null.
     */
    private static String decryptAes(final String s, final String s2) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            instance.init(RandomMobsProperties.intConstants[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    /**
     * Checks run in this order: a warning if neither form is set, then each rule's own isValid,
     * then each alternative's existence. The first failure returns false, where intConstants[0] !=
     * 0 is false and intConstants[1] != 0 is true.
     */
    public boolean isValid(final String path) {
        if (isNull(this.resourceLocations) && isNull(this.rules)) {
            Config.warn(RandomMobsProperties.decodedStrings[RandomMobsProperties.intConstants[14]] + path);
            return RandomMobsProperties.intConstants[0] != 0;
        }
        if (isNotNull(this.rules)) {
            int i = RandomMobsProperties.intConstants[0];
            "".length();
            if ("   ".length() <= " ".length()) {
                return "  ".length() != 0;
            }
            while (i < this.rules.length) {
                // The rule's boolean is mapped to 1 or 0, so isZero is true exactly when the rule
                // reports invalid.
                if (isZero(this.rules[i].isValid(path) ? 1 : 0)) {
                    return RandomMobsProperties.intConstants[0] != 0;
                }
                ++i;
            }
        }
        if (isNotNull(this.resourceLocations)) {
            int j = RandomMobsProperties.intConstants[0];
            "".length();
            if (null != null) {
                return "   ".length() != 0;
            }
            while (j < this.resourceLocations.length) {
                final ResourceLocation resourceLocation = this.resourceLocations[j];
                // The first missing resource stops the scan after one warning naming its path.
                if (isZero(Config.hasResource(resourceLocation) ? 1 : 0)) {
                    Config.warn(RandomMobsProperties.decodedStrings[RandomMobsProperties.intConstants[15]] + resourceLocation.getResourcePath());
                    return RandomMobsProperties.intConstants[0] != 0;
                }
                ++j;
            }
        }
        return RandomMobsProperties.intConstants[1] != 0;
    }
    
    /**
     * Properties form: resourceLocations stays null, and rules is always an array, so the "neither
     * set" warning in isValid cannot fire for objects built here.
     */
    public RandomMobsProperties(final Properties properties, final String path, final ResourceLocation resourceLocation) {
        this.rules = null;
        this.basePath = null;
        this.resourceLocations = null;
        // This uses slot 1 as the parser's label, while the other constructor uses slot 0.
        final ConnectedParser connectedParser = new ConnectedParser(RandomMobsProperties.decodedStrings[RandomMobsProperties.intConstants[1]]);
        this.name = connectedParser.parseName(path);
        this.basePath = connectedParser.parseBasePath(path);
        this.rules = this.parseRules(properties, resourceLocation, connectedParser);
    }
    
    /**
     * The digest is cut to intConstants[9] = 8 bytes, the key length DES requires. Failures print
     * the stack trace and yield null.
     */
    private static String decryptDes(final String s, final String s2) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), RandomMobsProperties.intConstants[9]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(RandomMobsProperties.intConstants[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    
    private static boolean isBelow(final int n, final int n2) {
        return n < n2;
    }
    
    private static boolean isAtLeast(final int n, final int n2) {
        return n >= n2;
    }
    
    private static boolean isNegative(final int n) {
        return n < 0;
    }
    
    static {
        // The int table must come first, because initStringConstants and the decrypt helpers index
        // it while running.
        initIntConstants();
        initStringConstants();
    }
}
