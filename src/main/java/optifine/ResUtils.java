/*
 * Lists resource file paths from resource packs, filtered by path prefixes and file suffixes.
 * Every public collectFiles overload ends in the four-argument array form, which picks a strategy
 * by pack type: a DefaultResourcePack only has a given candidate list checked with resourceExists,
 * a directory pack is walked recursively, and a pack file is read as a ZIP. The pack-less
 * overloads run this over Config.getResourcePacks() and merge the results. The static block fills
 * intConstants before stringConstants, because the string table is sized and indexed through the
 * int table and supplies the base path, stripped prefixes and directory separator.
 */
package optifine;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.resources.AbstractResourcePack;
import net.minecraft.client.resources.DefaultResourcePack;
import net.minecraft.client.resources.IResourcePack;
import net.minecraft.util.ResourceLocation;

public class ResUtils {
   /**
    * Index and size table read by nearly every method; the static block fills it before any of
    * them can run.
    */
   private static int[] intConstants = new int[6];
   /**
    * Replaced in initStringConstants by an array sized intConstants[4]; callers reach its slots
    * only through indices taken from intConstants.
    */
   private static String[] stringConstants = new String[4];

   /**
    * Used for DefaultResourcePack, which is not listed: each path in dirPaths is kept, in input
    * order, only if the pack reports it as existing. A null list returns a new array sized
    * intConstants[1].
    */
   private static String[] collectFilesFixed(IResourcePack rp, String[] dirPaths) {
      if (isNull(dirPaths)) {
         return new String[intConstants[1]];
      } else {
         ArrayList list = new ArrayList();
         int i = intConstants[1];

         while (!isGreaterOrEqual(i, dirPaths.length)) {
            String path = dirPaths[i];
            // Each candidate becomes a ResourceLocation exactly as given, so it must already be a
            // full resource path.
            ResourceLocation file = new ResourceLocation(path);
            if (isNonZero(rp.resourceExists(file) ? 1 : 0)) {
               list.add(path);
            }

            i++;
         }

         return (String[])list.toArray(new String[list.size()]);
      }
   }

   /**
    * A null filterAnyOf means a DefaultResourcePack reaches collectFilesFixed with a null list.
    */
   public static String[] collectFiles(IResourcePack rp, String[] dirPaths, String[] suffixes) {
      return collectFiles(rp, dirPaths, suffixes, null);
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   private static boolean isNonZero(int value) {
      return !isZero(value);
   }

   private static boolean isLess(int value1, int value2) {
      return value1 < value2;
   }

   private static boolean isGreaterOrEqual(int value1, int value2) {
      return !isLess(value1, value2);
   }

   /**
    * The DefaultResourcePack test comes first, and there dirPaths and suffixes are ignored in
    * favour of filterAnyOf. Packs that do not extend AbstractResourcePack, or that have no backing
    * file, are not listed.
    */
   public static String[] collectFiles(IResourcePack rp, String[] dirPaths, String[] suffixes, String[] filterAnyOf) {
      if (isNonZero(rp instanceof DefaultResourcePack ? 1 : 0)) {
         return collectFilesFixed(rp, filterAnyOf);
      } else if (isZero(rp instanceof AbstractResourcePack ? 1 : 0)) {
         return new String[intConstants[1]];
      } else {
         AbstractResourcePack rpAbs = (AbstractResourcePack)rp;
         File rpFile = rpAbs.resourcePackFile;
         if (isNull(rpFile)) {
            return new String[intConstants[1]];
         } else if (isNonZero(rpFile.isDirectory() ? 1 : 0)) {
            // The directory walk starts from the base path in stringConstants[intConstants[1]],
            // which collectFilesFolder puts in front of every entry name.
            String basePath = stringConstants[intConstants[1]];
            return collectFilesFolder(rpFile, basePath, dirPaths, suffixes);
         } else {
            // A backing path that is neither a directory nor a regular file gives no entries.
            return isNonZero(rpFile.isFile() ? 1 : 0)
               ? collectFilesZIP(rpFile, dirPaths, suffixes)
               : new String[intConstants[1]];
         }
      }
   }

   /**
    * Base64-decodes the text as UTF-8, then XORs each character with the key character at the same
    * position modulo the key length. For example, text characters t0, t1, t2 with key "ab" become
    * t0^a, t1^b, t2^a.
    */
   private static String decodeXorText(String text, String key) {
      text = new String(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder result = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int j = intConstants[1];

      for (char c : text.toCharArray()) {
         result.append((char)(c ^ keyChars[j % keyChars.length]));
         j++;
      }

      return result.toString();
   }

   private static boolean isNull(Object obj) {
      return obj == null;
   }

   /**
    * Uses a MessageDigest hash of the key as the secret key and runs the Base64-decoded input
    * through a cipher started with opmode intConstants[2]. Any exception prints its stack trace
    * and returns null.
    */
   private static String decryptText(String encryptedText, String key) {
      try {
         byte[] keyData = MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8));
         SecretKeySpec secretKey = new SecretKeySpec(keyData, "");
         Cipher cipher = Cipher.getInstance("");
         cipher.init(intConstants[2], secretKey);
         byte[] encryptedBytes = Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8));
         byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
         return new String(decryptedBytes, StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Must run after initIntConstants, since both the array length and every slot index come from
    * intConstants. A decode that throws leaves null in its slot.
    */
   private static void initStringConstants() {
      stringConstants = new String[intConstants[4]];
      stringConstants[intConstants[1]] = decryptText("", "");
      stringConstants[intConstants[0]] = decryptDesText("", "");
      stringConstants[intConstants[2]] = decodeXorText("", "");
      stringConstants[intConstants[3]] = decryptText("", "");
   }

   /**
    * Wraps the single directory and suffix in one-element arrays.
    */
   public static String[] collectFiles(IResourcePack rp, String dirPath, String suffix, String[] filterAnyOf) {
      String[] dirPaths = new String[]{dirPath};
      String[] suffixes = new String[]{suffix};
      return collectFiles(rp, dirPaths, suffixes, filterAnyOf);
   }

   /**
    * Entries 0, 2 and 3 are the lengths of one-, two- and three-space strings, so they are 1, 2
    * and 3. Entry 5 sets the key length for decryptDesText.
    */
   private static void initIntConstants() {
      intConstants = new int[6];
      intConstants[0] = " ".length();
      intConstants[1] = (0x16 ^ 9) & ~(0x70 ^ 0x6f);
      intConstants[2] = "  ".length();
      intConstants[3] = "   ".length();
      intConstants[4] = 67 + 28 - -2 + 45 ^ 119 + 128 - 144 + 35;
      intConstants[5] = 86 + 16 - 63 + 130 ^ 71 + 93 - 51 + 48;
   }

   /**
    * Queries each pack in the order Config.getResourcePacks returns them. The LinkedHashSet keeps
    * a path at the place where it was first found and drops later duplicates, so earlier packs
    * decide the order.
    */
   public static String[] collectFiles(String[] dirPaths, String[] suffixes) {
      Set<String> files = new LinkedHashSet<>();
      IResourcePack[] rps = Config.getResourcePacks();
      int i = intConstants[1];

      while (!isGreaterOrEqual(i, rps.length)) {
         IResourcePack rp = rps[i];
         String[] rpFiles = collectFiles(rp, dirPaths, suffixes, null);
         files.addAll(Arrays.asList(rpFiles));
         i++;
      }

      return files.toArray(new String[files.size()]);
   }

   /**
    * Like decryptText, but Arrays.copyOf truncates or zero-pads the digest to intConstants[5]
    * bytes before it is used as a DES key.
    */
   private static String decryptDesText(String encryptedText, String key) {
      try {
         byte[] keyData = MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8));
         keyData = Arrays.copyOf(keyData, intConstants[5]);
         SecretKeySpec secretKey = new SecretKeySpec(keyData, "DES");
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(intConstants[2], secretKey);
         byte[] encryptedBytes = Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8));
         byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
         return new String(decryptedBytes, StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Recursively walks baseDir, with basePath holding each file's path relative to the pack root.
    * A file path that starts with resTypePath has that prefix stripped and is kept only if
    * StrUtils matches one of the prefixes and one of the suffixes. A directory that listFiles
    * cannot read gives an empty result. Result order follows listFiles, with each subdirectory's
    * matches inserted where the directory appears.
    */
   private static String[] collectFilesFolder(File baseDir, String basePath, String[] prefixes, String[] suffixes) {
      List filesTypes = new ArrayList();
      String resTypePath = stringConstants[intConstants[0]];
      File[] files = baseDir.listFiles();
      if (isNull(files)) {
         return new String[intConstants[1]];
      } else {
         int i = intConstants[1];

         while (!isGreaterOrEqual(i, files.length)) {
            File file = files[i];
            if (isNonZero(file.isFile() ? 1 : 0)) {
               String path = basePath + file.getName();
               if (isNonZero(path.startsWith(resTypePath) ? 1 : 0)) {
                  path = path.substring(resTypePath.length());
                  if (isNonZero(StrUtils.startsWith(path, prefixes) ? 1 : 0)
                        && isNonZero(StrUtils.endsWith(path, suffixes) ? 1 : 0)) {
                     filesTypes.add(path);
                  }
               }
            } else if (isNonZero(file.isDirectory() ? 1 : 0)) {
               // A child's base is the parent path plus the directory name plus the separator
               // constant, so nested files keep their full relative path.
               String dirPath = basePath + file.getName() + stringConstants[intConstants[2]];
               String[] dirFiles = collectFilesFolder(file, dirPath, prefixes, suffixes);
               int j = intConstants[1];

               while (!isGreaterOrEqual(j, dirFiles.length)) {
                  String dirFile = dirFiles[j];
                  filesTypes.add(dirFile);
                  j++;
               }
            }

            i++;
         }

         return (String[])filesTypes.toArray(new String[filesTypes.size()]);
      }
   }

   public static String[] collectFiles(String dirPath, String suffix) {
      String[] dirPaths = new String[]{dirPath};
      String[] suffixes = new String[]{suffix};
      return collectFiles(dirPaths, suffixes);
   }

   /**
    * ZIP entry names are already full paths relative to the archive root, so no recursion is
    * needed, but the prefix stripping and prefix/suffix filtering match the folder walk. An
    * IOException prints its trace and gives an empty array.
    */
   private static String[] collectFilesZIP(File baseFile, String[] prefixes, String[] suffixes) {
      List filesTypes = new ArrayList();
      String resTypePath = stringConstants[intConstants[3]];

      try {
         ZipFile zipFile = new ZipFile(baseFile);
         Enumeration enumEntries = zipFile.entries();

         while (!isZero(enumEntries.hasMoreElements() ? 1 : 0)) {
            ZipEntry entry = (ZipEntry)enumEntries.nextElement();
            String name = entry.getName();
            // Entries outside the resTypePath prefix, including directory entries elsewhere, are
            // skipped silently.
            if (isNonZero(name.startsWith(resTypePath) ? 1 : 0)) {
               name = name.substring(resTypePath.length());
               if (!isNonZero(StrUtils.startsWith(name, prefixes) ? 1 : 0)) {
                  continue;
               }

               if (!isNonZero(StrUtils.endsWith(name, suffixes) ? 1 : 0)) {
                  continue;
               }

               filesTypes.add(name);
            }
         }

         zipFile.close();
         return (String[])filesTypes.toArray(new String[filesTypes.size()]);
      } catch (IOException ex) {
         ex.printStackTrace();
         return new String[intConstants[1]];
      }
   }

   static {
      // The int table must come first, because initStringConstants sizes and indexes the string
      // table with it.
      initIntConstants();
      initStringConstants();
   }
}
