/*
 * Holds a texture unit, a resource path and a texture object, set once in the constructor and read
 * back through getters. toString joins them with label strings and the texture's GL id. The static
 * block fills intTable before stringTable, because stringTable's size and slots come from
 * intTable.
 */
package wellevia.client;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.renderer.texture.ITextureObject;

public class CustomTexture {
  private int textureUnit;
  
  private String path;
  
  private ITextureObject texture;
  
  /**
   * Base64-decodes the input, then XORs each character with the key character at the running
   * position modulo the key length; the position counter starts at intTable[1].
   */
  private static String decodeXorString(String string, String key) {
    string = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
    StringBuilder stringBuilder = new StringBuilder();
    char[] keyChars = key.toCharArray();
    int c = intTable[1];
    char[] chars;
    int i = (chars = string.toCharArray()).length, j = intTable[1];
    while (isLessThan(j, i)) {
      char b = chars[j];
      char decoded = (char)(b ^ keyChars[c % keyChars.length]);
      stringBuilder.append(decoded);
      "".length();
      c++;
      j++;
      "".length();
      if (((71 + 35 - 22 + 28 ^ 29 + 52 - -82 + 3) & (0xBB ^ 0x95 ^ (0x6C ^ 0xE) ^ -" ".length())) < 0)
        return null; 
    } 
    return String.valueOf(stringBuilder);
  }
  
  public CustomTexture(int textureUnit, String path, ITextureObject texture) {
    this.textureUnit = intTable[0];
    this.textureUnit = textureUnit;
    this.path = path;
    this.texture = texture;
  }
  
  /**
   * Uses the whole digest of the key as the cipher key and intTable[3] as the cipher mode; any
   * exception prints a trace and leaves null in the table slot.
   */
  private static String decryptWithDes(String string, String key) {
    try {
      SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
      Cipher cipher = Cipher.getInstance("");
      cipher.init(intTable[3], secretKeySpec);
      return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
    } catch (Exception exception) {
      exception.printStackTrace();
      return null;
    } 
  }
  
  public int getTextureUnit() {
    return this.textureUnit;
  }
  
  public String getPath() {
    return this.path;
  }
  
  public ITextureObject getTexture() {
    return this.texture;
  }
  
  private static boolean isLessThan(int a, int b) {
    return (a < b);
  }
  
  @Override
  public String toString() {
    // Calls getGlTextureId on the texture, so texture must be non-null here or this throws a
    // NullPointerException.
    return String.valueOf((new StringBuilder(stringTable[intTable[1]])).append(this.textureUnit).append(stringTable[intTable[2]]).append(this.path).append(stringTable[intTable[3]]).append(this.texture.getGlTextureId()));
  }
  
  static {
    // intTable must come first: initStringTable sizes its array from intTable[4], and both
    // decoders read intTable.
    initIntTable();
    initStringTable();
  }
  
  private static void initIntTable() {
    intTable = new int[5];
    intTable[0] = -" ".length();
    intTable[1] = (0xD8 ^ 0x99 ^ (0x16 ^ 0x5B)) & (87 + 61 - 0 + 28 ^ 155 + 176 - 282 + 139 ^ -" ".length());
    intTable[2] = " ".length();
    intTable[3] = "  ".length();
    intTable[4] = "   ".length();
  }
  
  private static void initStringTable() {
    // Only slots intTable[1] to intTable[3] are filled, and they are the ones toString reads.
    stringTable = new String[intTable[4]];
    stringTable[intTable[1]] = decodeXorString("", "");
    stringTable[intTable[2]] = decryptWithDes("", "");
    stringTable[intTable[3]] = decryptWithDes("", "");
  }
  
  private static int[] intTable;
  
  private static String[] stringTable;
}
