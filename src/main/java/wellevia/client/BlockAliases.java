/*
 * Loads block aliases from a properties resource in a shader pack and uses them to remap block
 * ids. update() clears the current table, reads the resource and parses each prefixed key into a
 * target block id and each value into match blocks through ConnectedParser. It then files every
 * alias under each block id it matches, in a static index that getMappedBlockId reads. The static
 * initializer fills intTable before stringTable, because stringTable's size and slots come from
 * intTable. A null index means no aliases are loaded, and lookups then return their input
 * unchanged.
 */
package wellevia.client;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import optifine.Config;
import optifine.ConnectedParser;
import optifine.MatchBlock;
import optifine.PropertiesOrdered;
import optifine.StrUtils;

public class BlockAliases {
  /**
   * Holds the resource name, key prefix, parser name and warning texts, filled once in the static
   * block at the slots given by intTable.
   */
  private static String[] stringTable;

  private static int[] intTable;

  /**
   * Indexed by matched block id; a slot holds that id's aliases in the order they were added, or
   * null when none match it.
   */
  private static BlockAlias[][] blockAliases;

  /**
   * Hashes the key, resizes the digest to intTable[9] bytes for the key, Base64-decodes the input,
   * decrypts it and reads the result as UTF-8; any exception prints a stack trace and yields null
   * for that table slot.
   */
  private static String decryptWithDes(String string, String key) {
    try {
      SecretKeySpec k = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intTable[9]), "DES");
      Cipher c = Cipher.getInstance("DES");
      c.init(intTable[2], k);
      return new String(c.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    } 
  }

  static {
    initIntTable();
    initStringTable();
    blockAliases = null;
  }

  public static void update(IShaderPack shaderPack) {
    // Clearing first means every early return, including a missing resource, no valid entries or
    // an I/O failure, leaves remapping off rather than keeping the previous pack's aliases.
    reset();
    String fileName = stringTable[intTable[0]];
    try {
      InputStream in = shaderPack.getResourceAsStream(fileName);
      if (isNull(in))
        return; 
      Properties props = new PropertiesOrdered();
      // Closes the stream once loading finishes, even if load throws; the IOException then reaches
      // the outer catch.
      try (in) {
        props.load(in);
      } 
      Config.dbg(String.valueOf((new StringBuilder(stringTable[intTable[1]])).append(fileName)));
      // Outer list is indexed by matched block id and is grown on demand by addToList.
      List<List<BlockAlias>> blockAliasList = new ArrayList<>();
      ConnectedParser cp = new ConnectedParser(stringTable[intTable[2]]);
      Iterator<?> keys = props.keySet().iterator();
      "".length();
      if (((0x10 ^ 0x20 ^ (0x66 ^ 0x51)) & (0xC3 ^ 0xA7 ^ (0xCC ^ 0xA1) ^ -" ".length())) < "   ".length()) {
        return;
      }
      while (!isZero(keys.hasNext() ? 1 : 0)) {
        String key = (String)keys.next();
        String value = props.getProperty(key);
        String prefix = stringTable[intTable[3]];
        // A key without the prefix only logs a warning and produces no alias.
        if (isZero(key.startsWith(prefix) ? 1 : 0)) {
          Config.warn(String.valueOf((new StringBuilder(stringTable[intTable[4]])).append(key)));
          "".length();
          if ((0x51 ^ 0x33 ^ 3 + 129 - 93 + 124) <= 0)
            return; 
          continue;
        } 
        String blockStr = StrUtils.removePrefix(key, prefix);
        // A suffix that is not a number parses to the default -1, which the next check rejects;
        // for example, prefix plus "12" gives target id 12.
        int blockId = Config.parseInt(blockStr, intTable[5]);
        if (isNegative(blockId)) {
          Config.warn(String.valueOf((new StringBuilder(stringTable[intTable[6]])).append(key)));
          "".length();
          if (null != null)
            return; 
          continue;
        } 
        MatchBlock[] matchBlocks = cp.parseMatchBlocks(value);
        // An entry whose value parses to null or to fewer than one match block is warned about and
        // skipped.
        if (isNull(matchBlocks) || isLessThan(matchBlocks.length, intTable[1])) {
          Config.warn(String.valueOf((new StringBuilder(stringTable[intTable[7]])).append(key).append(stringTable[intTable[8]]).append(value)));
          continue;
        } 
        BlockAlias blockAlias = new BlockAlias(blockId, matchBlocks);
        addToList(blockAliasList, blockAlias);
      } 
      // With no valid entries, the index stays null from reset().
      if (isNonPositive(blockAliasList.size()))
        return; 
      blockAliases = toArrays(blockAliasList);
    } catch (IOException e) {
      // On a read failure the index is left null, so ids pass through unmapped.
      Config.warn(String.valueOf((new StringBuilder(stringTable[intTable[9]])).append(fileName)));
    } 
  }

  private static boolean isNull(Object value) {
    return (value == null);
  }

  private static boolean isAtLeast(int a, int b) {
    return (a >= b);
  }

  private static boolean isLessThan(int a, int b) {
    return (a < b);
  }

  private static boolean isZero(int value) {
    return (value == 0);
  }

  private static boolean isNonNegative(int value) {
    return (value >= 0);
  }

  private static boolean isNegative(int value) {
    return (value < 0);
  }

  private static boolean isNonZero(int value) {
    return (value != 0);
  }

  private static boolean isNotNull(Object value) {
    return (value != null);
  }

  private static boolean isNonPositive(int value) {
    return (value <= 0);
  }

  /**
   * Outer length equals the highest matched id plus one; ids that no alias matched keep a null
   * slot rather than an empty array.
   */
  private static BlockAlias[][] toArrays(List<List<BlockAlias>> blockAliasList) {
    BlockAlias[][] baArr = new BlockAlias[blockAliasList.size()][];
    int i = intTable[0];
    "".length();
    if (" ".length() <= 0)
      return null; 
    while (!isAtLeast(i, baArr.length)) {
      List<BlockAlias> baList = blockAliasList.get(i);
      if (isNotNull(baList))
        baArr[i] = baList.<BlockAlias>toArray(new BlockAlias[baList.size()]); 
      i++;
    } 
    return baArr;
  }

  // Registers the alias under every block id it matches, growing the list as needed.
  private static void addToList(List<List<BlockAlias>> blockAliasList, BlockAlias ba) {
    int[] mbIds = ba.getMatchBlockIds();
    int i = intTable[0];
    "".length();
    if (null != null)
      return; 
    while (!isAtLeast(i, mbIds.length)) {
      int mbid = mbIds[i];
      "".length();
      if (((0x3C ^ 0x3D) & ~(0xAB ^ 0xAE)) > "   ".length())
        return; 
      // Pads with nulls until index mbid exists; for example, size 3 and mbid 5 adds three nulls
      // to reach size 6.
      while (!isLessThan(mbid, blockAliasList.size()))
        blockAliasList.add(null); 
      List<BlockAlias> list = blockAliasList.get(mbid);
      if (isNull(list)) {
        list = new ArrayList<>();
        blockAliasList.set(mbid, list);
      } 
      // Aliases under one id keep their order of addition, and getMappedBlockId returns the first
      // one that matches.
      list.add(ba);
      i++;
      "".length();
    } 
  }

  /**
   * Index and size values used across the class; they must be set before initStringTable runs.
   */
  private static void initIntTable() {
    intTable = new int[11];
    intTable[0] = (22 + 132 - -18 + 17 ^ 51 + 129 - 40 + 10) & (41 + 6 - -57 + 61 ^ 101 + 61 - 45 + 25 ^ -" ".length());
    intTable[1] = " ".length();
    intTable[2] = "  ".length();
    intTable[3] = "   ".length();
    intTable[4] = (0x3C ^ 0x38) & (0xCF ^ 0xC1 ^ (0xAC ^ 0xB8) ^ -" ".length());
    intTable[5] = -" ".length();
    intTable[6] = 19 + 167 - 161 + 149 ^ 79 + 56 - 128 + 164;
    intTable[7] = 0x17 ^ 0x11;
    intTable[8] = 0x8F ^ 0xB0 ^ (0xA ^ 0x32);
    intTable[9] = 149 + 146 - 219 + 83 ^ 98 + 119 - 193 + 127;
    intTable[10] = 0x52 ^ 0x5B;
  }

  private static void initStringTable() {
    // The array length comes from intTable[10], so intTable must be filled first.
    stringTable = new String[intTable[10]];
    stringTable[intTable[0]] = decryptWithDes("", "");
    stringTable[intTable[1]] = decodeXorString("", "");
    stringTable[intTable[2]] = decryptWithDes("", "");
    stringTable[intTable[3]] = decryptWithDes("", "");
    stringTable[intTable[4]] = decodeXorString("", "");
    stringTable[intTable[6]] = decryptWithDes("", "");
    stringTable[intTable[7]] = decryptWithDesKey("", "");
    stringTable[intTable[8]] = decryptWithDes("", "");
    stringTable[intTable[9]] = decryptWithDes("", "");
  }

  /**
   * Base64-decodes the input, then XORs each character with the key character at position c % key
   * length; with a 3-character key, character 4 uses key character 1.
   */
  private static String decodeXorString(String string, String key) {
    string = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
    StringBuilder stringBuilder = new StringBuilder();
    char[] keyChars = key.toCharArray();
    int c = intTable[0];
    char[] chars;
    int i = (chars = string.toCharArray()).length, j = intTable[0];
    while (isLessThan(j, i)) {
      char b = chars[j];
      char decoded = (char)(b ^ keyChars[c % keyChars.length]);
      stringBuilder.append(decoded);
      "".length();
      c++;
      j++;
      "".length();
      if ((0x35 ^ 0x31) <= "   ".length())
        return null; 
    } 
    return String.valueOf(stringBuilder);
  }

  public static void reset() {
    // Afterwards getMappedBlockId returns every id unchanged until a later update loads aliases.
    blockAliases = null;
  }

  private static String decryptWithDesKey(String string, String key) {
    try {
      // Like decryptWithDes, except that the whole digest is the key, without resizing; a failure
      // also prints a trace and returns null.
      SecretKeySpec k = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
      Cipher c = Cipher.getInstance("");
      c.init(intTable[2], k);
      return new String(c.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    } 
  }

  public static int getMappedBlockId(int blockId, int metadata) {
    // Returns the input id when nothing is loaded, the id is negative or past the index, or no
    // alias matches that id.
    if (isNull(blockAliases))
      return blockId; 
    if (!isNonNegative(blockId) || isAtLeast(blockId, blockAliases.length))
      return blockId; 
    BlockAlias[] baArr = blockAliases[blockId];
    if (isNull(baArr))
      return blockId; 
    int i = intTable[0];
    "".length();
    if (-" ".length() > 0)
      return 0x12 ^ 0x3D ^ -(0x56 ^ 0x4F); 
    // The first alias accepting both id and metadata wins; if aliases A then B both match id 5,
    // A's target id is returned.
    while (!isAtLeast(i, baArr.length)) {
      BlockAlias ba = baArr[i];
      if (isNonZero(ba.matches(blockId, metadata) ? 1 : 0))
        return ba.getBlockId(); 
      i++;
    } 
    return blockId;
  }
}
