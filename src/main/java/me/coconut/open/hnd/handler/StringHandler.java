/*
 * Static string utilities for reversing, flipping case, filling numbered placeholders and
 * replacing text. The static block must run initInts before initStrings, because the string table
 * is sized and indexed through ints and the decoders read ints[2] and ints[8]. Table entries come
 * from the DES and XOR decoders, and a decoder that fails stores null. format uses one entry as
 * its placeholder prefix, replaceIgnoreCase one as its regex prefix, and reverse one as its
 * starting value; replaceLast builds on reverse.
 */
package me.coconut.open.hnd.handler;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.coconut.open.jlb.lang.Base;

/**
 * {@code StringHandler} is responsible for everything that has to do with string manipulation. 
 * 
 * Use this class to reverse strings, change the case of a string, format strings and so on.
 */
public class StringHandler extends Base
{
	/**
	 * Seven entries, filled once by initStrings and addressed through ints.
	 */
	private static String[] strings;
	
	private static int[] ints;
	
	static
	{
		initInts();
		initStrings();
	}
	
	/**
	 * The key is hashed and truncated to 8 bytes, the DES key size. Mode 2 is Cipher.DECRYPT_MODE,
	 * and the text is Base64-decoded before decryption. Any exception, such as an unknown
	 * algorithm name or bad padding, prints its trace and yields null.
	 */
	private static String decryptDes(String text, String key)
	{
	    try
	    {
	        SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), ints[8]), "DES");
	        Cipher cipher = Cipher.getInstance("DES");
	        cipher.init(ints[2], keySpec);
	        return new String(cipher.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
	    }
	    catch (Exception e)
	    {
	        e.printStackTrace();
	        return null;
	    }
	}
	
	private static void initStrings()
	{
		strings = new String[ints[7]];
		strings[ints[0]] = decryptDes("", "");
		strings[ints[1]] = xorDecode("", "");
		strings[ints[2]] = xorDecode("", "");
		strings[ints[3]] = decryptDesDefault("", "");
		strings[ints[4]] = xorDecode("", "");
		strings[ints[5]] = xorDecode("", "");
		strings[ints[6]] = decryptDes("", "");
	}
	
	private static boolean isLess7 (int left, int right)
	{
		return left < right;
	}
	
	/**
	 * Same decrypt path, but the whole digest becomes the key and the key and cipher algorithm
	 * names come from literals instead of fixed DES.
	 */
	private static String decryptDesDefault(String text, String key)
	{
	    try
	    {
	        SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
	        Cipher cipher = Cipher.getInstance("");
	        cipher.init(ints[2], keySpec);
	        return new String(cipher.doFinal(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
	    }
	    catch (Exception e)
	    {
	        e.printStackTrace();
	        return null;
	    }
	}

    public static String generateUUID()
	{
		return UUID.randomUUID().toString();
	}
	
	/**
	 * Each non-null argument replaces every occurrence of strings[0] followed by its index; null
	 * arguments leave their placeholder in place. Indices run upward, so with eleven or more
	 * arguments the index-1 pass also rewrites the start of each index-10 placeholder.
	 */
	public static String format(final String mask, final Object... args)
	{
		String str = mask;
		
		for (int i = ints[0]; !isAtLeast(i, args.length); i++)
		{
			if (isNotNull(args[i]))
			{
				str = str.replace(strings[ints[0]] + i, args[i].toString());
			}
		}
		
		return str;
	}
	
	private static boolean isNonZero33 (int i)
	{
		return i != 0;
	}
	
	/**
	 * replaceWhat becomes a regex after the strings[6] prefix, and replaceWith is a regex
	 * replacement, so '$' and '\' in it are special; unlike replaceLast, nothing here is quoted.
	 */
	public static String replaceIgnoreCase(final String str, final String replaceWhat, final String replaceWith)
	{
		return str.replaceAll(strings[ints[6]] + replaceWhat, replaceWith);
	}

	private static boolean isEqual (int left, int right)
	{
		return left == right;
	}
	
	/**
	 * At index pos the replacement overwrites replacement.length() characters, e.g. ("hello", 1,
	 * "EY") gives "hEYlo". A pos outside the string leaves it unchanged. If pos plus the
	 * replacement length exceeds the string length, substring throws.
	 */
	public static String replaceChar(String str, final int pos, final String replacement)
	{
		for (int i = ints[0]; !isAtLeast(i, str.length()); i++)
		{
			if (isEqual(i, pos))
			{
				str = String.valueOf(String.valueOf(str.substring(ints[0], i)) + replacement + str.substring(i + replacement.length()));
			}
		}
		
		return str;
	}
	
	public static String reverse(final String str)
	{
		// Each character is prepended, so the input comes out reversed with strings[5] kept as the
		// suffix.
		String reversedStr = strings[ints[5]];
		
		for (int i = ints[0]; !isAtLeast(i, str.length()); i++)
		{
			char c = str.charAt(i);
			reversedStr = String.valueOf(c) + reversedStr;
		}
		
		return reversedStr;
	}
	
	private static boolean isAtLeast(int left, int right)
	{
		return left >= right;
	}
	
	private static boolean isNotNull(Object obj)
	{
		return obj != null;
	}
	
	public static boolean areCharsSameCharIgnoreCase(final char c1, final char c2)
	{
		return String.valueOf(c1).equalsIgnoreCase(String.valueOf(c2));
	}

	/**
	 * The text, pattern and replacement are reversed, the first literal match is replaced with
	 * both sides quoted, and the result is reversed back. That makes the last occurrence in the
	 * original the one replaced. The initial table values below are overwritten before use.
	 */
	public static String replaceLast(String str, final String replaceWhat, final String replaceWith)
	{
		String reversedStr = strings[ints[1]];
		String reversedReplaceWhat = strings[ints[2]];
		String reversedReplaceWith = strings[ints[3]];
		String result = strings[ints[4]];
		
		reversedStr = reverse(str);
		reversedReplaceWhat = reverse(replaceWhat);
		reversedReplaceWith = reverse(replaceWith);
		
		reversedStr = reversedStr.replaceFirst(Pattern.quote(reversedReplaceWhat), Matcher.quoteReplacement(reversedReplaceWith));
		
		result = reverse(reversedStr);
		
		return result;
	}
	
	/**
	 * s is Base64-decoded, then each character is XORed with the key character at the same index
	 * modulo the key length, so the key cycles. k must be non-empty whenever the decoded text is,
	 * or the modulo divides by zero.
	 */
	private static String xorDecode(String s, String k) 
	{
		  s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		  StringBuilder key = new StringBuilder();
		  char[] keys = k.toCharArray();
		  for (int i = ints[0], j = ints[0]; isLess7(i, s.length()); i++, j++) 
		  {
			  key.append((char) (s.charAt(i) ^ keys[j % k.length()]));
		  }

        return key.toString();

    }

	public static boolean containsIgnoreCase(final String str, final String subStr)
	{
		return str.toLowerCase().contains(subStr.toLowerCase());
	}
	
	/**
	 * Must run before initStrings; 2 serves as the cipher mode and 8 as the DES key length.
	 */
	private static void initInts()
	{
		ints = new int[9];
		
		ints[0] = 0;
		ints[1] = " ".length();
		ints[2] = "  ".length();
		ints[3] = "   ".length();
		ints[4] = 4;
		ints[5] = 5;
		ints[6] = 6;
		ints[7] = 7;
		ints[8] = 8;
	}

	/**
	 * Characters equal to their upper case are lowercased, and the rest are uppercased; e.g. "aB1"
	 * becomes "Ab1".
	 */
	public static String reverseCase(final String str)
	{
		String reversed = new String();
		
		for (int i = ints[0]; !isAtLeast(i, str.length()); i++)
		{
			String c = String.valueOf(str.charAt(i));
			
			if (isNonZero33(c.equals(c.toUpperCase()) ? 1 : 0))
			{
				reversed += c.toLowerCase();
			}
			// characters without case must only be appended once
			else if (isNonZero33(c.equals(c.toLowerCase()) ? 1 : 0))
			{
				reversed += c.toUpperCase();
			}
		}
		
		return reversed;
	}
}
