/*
 * Executes one of several script built-ins chosen by the integer id fixed at construction, and
 * every call passes through the single switch in call. The ids cover BigInt construction,
 * formatting and value extraction; Boolean formatting and value extraction; DataView reads and
 * writes of 1, 2, 4 and 8 byte widths; NumericParser.parse; a decimal prefix parser; an integer
 * parser with radix detection; and a percent-escape decoder. Any other id calls its first argument
 * as a function. Receiver checks run inside each case, so a wrong thisObj fails only in the cases
 * that need one.
 */
package unnamed;

import java.io.Serializable;
import java.math.BigInteger;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;

public final class BuiltinFunctionDispatcher implements Builtin, Serializable {
   /**
    * Selects the case in call. It is the class's only field, so a serialized instance keeps its
    * behaviour.
    */
   public final int id;

   public BuiltinFunctionDispatcher(int id) {
      this.id = id;
   }

   /**
    * Most cases fall through to the shared return, but cases 26 and 27 return NaN early on
    * malformed input.
    */
   @Override
   public final Object call(Context context, Scriptable scope, Scriptable thisObj, Object[] args) {
      Object result;
      int method = this.id;
      switch (method) {
         // Ids 0 and 1 differ only in the boolean passed to NativeBigInt.construct, and args are
         // forwarded unchanged.
         case 0:
            result = NativeBigInt.construct(true, args);
            break;
         case 1:
            result = NativeBigInt.construct(false, args);
            break;
         case 2: {
            // The radix defaults to 10 when there is no argument or the argument is undefined.
            // Otherwise toInt32 truncates it, so 16.9 becomes 16.
            int radix = 10;
            if (args.length != 0 && args[0] != Undefined.INSTANCE) {
               radix = ScriptRuntime.toInt32(args[0]);
            }

            // The receiver is checked before the radix range, so a wrong receiver reports a type
            // error even when the radix is also invalid.
            TypeChecks.requireType(thisObj, NativeBigInt.class);
            BigInteger value = ((NativeBigInt) thisObj).value;
            // BigInteger.toString falls back to base 10 outside 2..36, so the range is rejected
            // here instead. For a value of 255, radix 16 gives "ff" and radix 37 throws
            // msg.bad.radix.
            if (radix < 2 || radix > 36) {
               throw ScriptRuntime.errorById("msg.bad.radix", Integer.toString(radix));
            }
            result = value.toString(radix);
            break;
         }
         case 3:
            TypeChecks.requireType(thisObj, NativeBigInt.class);
            // Builds source text around the value's string form; for example, a value of 5 gives
            // (new BigInt(5)).
            result = "(new BigInt(" + ScriptRuntime.toStr(((NativeBigInt) thisObj).value) + "))";
            break;
         case 4:
            TypeChecks.requireType(thisObj, NativeBigInt.class);
            result = ((NativeBigInt) thisObj).value;
            break;
         case 5:
            // A missing argument is converted as undefined rather than failing on args[0].
            result = ScriptRuntime.toNumber(args.length > 0 ? args[0] : Undefined.INSTANCE);
            break;
         case 6:
            // Cases 6 to 8 share this receiver check and then read the boolean field as text, as
            // source text such as (new Boolean(true)), or as the raw value.
            BuiltinChecks.checkType(thisObj, NativeBoolean.class, "Boolean");
            result = ((NativeBoolean) thisObj).value ? "true" : "false";
            break;
         case 7:
            BuiltinChecks.checkType(thisObj, NativeBoolean.class, "Boolean");
            result = "(new Boolean(" + ScriptRuntime.toStr(((NativeBoolean) thisObj).value) + "))";
            break;
         case 8:
            BuiltinChecks.checkType(thisObj, NativeBoolean.class, "Boolean");
            result = ((NativeBoolean) thisObj).value;
            break;
         case 9: {
            // Each DataView case casts the receiver and then delegates with a byte width as the
            // first argument and args passed through untouched. Integer calls also pass a boolean
            // flag.
            DataView cast = DataView.cast(thisObj);
            cast.setInteger(4, false, args);
            result = Undefined.INSTANCE;
            break;
         }
         case 10: {
            DataView cast = DataView.cast(thisObj);
            // Widths 4 and 8 select the two sizes handled by the same float-or-double helper.
            result = cast.getFloatOrDouble(4, args);
            break;
         }
         case 11: {
            DataView cast = DataView.cast(thisObj);
            result = cast.getFloatOrDouble(8, args);
            break;
         }
         case 12: {
            DataView cast = DataView.cast(thisObj);
            // Getters 12 to 17 cover widths 1, 2 and 4 with the flag true, then the same widths
            // with the flag false.
            result = cast.getInteger(1, true, args);
            break;
         }
         case 13: {
            DataView cast = DataView.cast(thisObj);
            result = cast.getInteger(2, true, args);
            break;
         }
         case 14: {
            DataView cast = DataView.cast(thisObj);
            result = cast.getInteger(4, true, args);
            break;
         }
         case 15: {
            DataView cast = DataView.cast(thisObj);
            result = cast.getInteger(1, false, args);
            break;
         }
         case 16: {
            DataView cast = DataView.cast(thisObj);
            result = cast.getInteger(2, false, args);
            break;
         }
         case 17: {
            DataView cast = DataView.cast(thisObj);
            result = cast.getInteger(4, false, args);
            break;
         }
         case 18: {
            DataView cast = DataView.cast(thisObj);
            cast.setFloatOrDouble(4, args);
            result = Undefined.INSTANCE;
            break;
         }
         case 19: {
            DataView cast = DataView.cast(thisObj);
            cast.setFloatOrDouble(8, args);
            result = Undefined.INSTANCE;
            break;
         }
         case 20: {
            DataView cast = DataView.cast(thisObj);
            // Setters 20 to 24 mirror the getters' width and flag pairs, and case 9 covers width 4
            // with the flag false. Every setter produces Undefined as its result.
            cast.setInteger(1, true, args);
            result = Undefined.INSTANCE;
            break;
         }
         case 21: {
            DataView cast = DataView.cast(thisObj);
            cast.setInteger(2, true, args);
            result = Undefined.INSTANCE;
            break;
         }
         case 22: {
            DataView cast = DataView.cast(thisObj);
            cast.setInteger(4, true, args);
            result = Undefined.INSTANCE;
            break;
         }
         case 23: {
            DataView cast = DataView.cast(thisObj);
            cast.setInteger(1, false, args);
            result = Undefined.INSTANCE;
            break;
         }
         case 24: {
            DataView cast = DataView.cast(thisObj);
            cast.setInteger(2, false, args);
            result = Undefined.INSTANCE;
            break;
         }
         case 25:
            // toStringArg turns the first argument into a string before NumericParser.parse runs
            // with its flag set.
            result = NumericParser.parse(ScriptRuntime.toStringArg(args), true);
            break;
         case 26:
            if (args.length >= 1) {
               String s = ScriptRuntime.toStr(args[0]);
               int len = s.length();

               // Leading script whitespace is skipped. A string that is empty or only whitespace
               // ends this loop and yields NaN at the end of the case.
               for (int start = 0; start != len; start++) {
                  char startChar = s.charAt(start);
                  if (!ScriptRuntime.isJSWhitespace(startChar)) {
                     int position;
                     // position marks where digits may begin, one past an optional sign. A lone
                     // sign such as "-" returns NaN.
                     if (startChar != '+' && startChar != '-') {
                        position = start;
                     } else {
                        position = start + 1;
                        if (position == len) {
                           return ScriptRuntime.NaN;
                        }

                        startChar = s.charAt(position);
                     }

                     if (startChar == 'I') {
                        // Only the prefix must match, so "-Infinityx" gives negative infinity,
                        // while other text starting with I, such as "Inf", is NaN. The sign is
                        // re-read from s.charAt(start).
                        if (position + 8 <= len && s.regionMatches(position, "Infinity", 0, 8)) {
                           return s.charAt(start) == '-' ? Double.NEGATIVE_INFINITY : Double.POSITIVE_INFINITY;
                        }

                        return ScriptRuntime.NaN;
                     }

                     // exponent and decimal hold the indices of the e marker and the point, and
                     // stay -1 while unseen. The scan stops at the first character that cannot
                     // continue a decimal literal.
                     int exponent = -1;
                     int decimal = -1;
                     boolean exponentHasDigits = false;

                     scan:
                     for (; position < len; position++) {
                        char c = s.charAt(position);
                        switch (c) {
                           case '+':
                           case '-':
                              // a sign is only accepted right after the exponent marker
                              if (exponent != position - 1) {
                                 break scan;
                              }

                              // A sign as the final character is dropped by stepping back. With no
                              // exponent digits the substring is cut at the marker anyway, so
                              // "1e+" parses as 1.
                              if (position == len - 1) {
                                 --position;
                                 break scan;
                              }
                              break;
                           case '.':
                              if (decimal != -1) {
                                 break scan;
                              }

                              decimal = position;
                              break;
                           case '0':
                           case '1':
                           case '2':
                           case '3':
                           case '4':
                           case '5':
                           case '6':
                           case '7':
                           case '8':
                           case '9':
                              if (exponent != -1) {
                                 exponentHasDigits = true;
                              }
                              break;
                           case 'E':
                           case 'e':
                              // A second e, or an e that is the last character, ends the scan, so
                              // "2e" reads as 2 and "2e3e4" as 2000.
                              if (exponent != -1 || position == len - 1) {
                                 break scan;
                              }

                              exponent = position;
                              break;
                           // Any other character ends the number, including the f and d suffixes
                           // that Double.valueOf would otherwise accept.
                           default:
                              break scan;
                        }
                     }

                     // an exponent without digits is cut off
                     String number = s.substring(start, exponent == -1 || exponentHasDigits ? position : exponent);

                     // For example, "  -12.5e3xyz" stops at x and yields -12500.0. The catch
                     // covers prefixes that Double.valueOf rejects, such as ".", "-." or "e5",
                     // which all give NaN.
                     try {
                        return Double.valueOf(number);
                     } catch (NumberFormatException e) {
                        return ScriptRuntime.NaN;
                     }
                  }
               }

               return ScriptRuntime.NaN;
            } else {
               return ScriptRuntime.NaN;
            }
         case 27: {
            String s = ScriptRuntime.toStringArg(args);
            // A missing second argument counts as radix 0, which requests detection; any given
            // value goes through toInt32.
            int radix = 1 < args.length ? ScriptRuntime.toInt32(args[1]) : 0;
            int sign = 0;
            int len = s.length();
            // An empty string returns NaN before any indexing, since the whitespace loop reads
            // s.charAt(0) unconditionally.
            if (len == 0) {
               return ScriptRuntime.NaN;
            }

            int start = 0;

            char startChar;
            // After this loop, start is the first non-whitespace index, or len when the string is
            // all whitespace.
            do {
               startChar = s.charAt(start);
               if (!ScriptRuntime.isJSWhitespace(startChar)) {
                  break;
               }
            } while (++start < len);

            // At most one sign is consumed. sign becomes 1 for minus and negates the parsed
            // magnitude at the end, so "-0x10" yields -16.
            if (startChar == '+') {
               ++start;
            } else if (startChar == '-') {
               ++start;
               sign = 1;
            }

            if (radix == 0) {
               // The value -1 marks detection so it stays distinct from an explicit radix in the
               // next step.
               radix = -1;
            } else {
               // An explicit radix outside 2..36 gives NaN. Radix 16 also skips a 0x or 0X prefix,
               // so "0xff" with radix 16 reads only ff and gives 255.
               if (radix < 2 || radix > 36) {
                  return ScriptRuntime.NaN;
               }

               if (radix == 16 && len - start > 1 && s.charAt(start) == '0') {
                  startChar = s.charAt(start + 1);
                  if (startChar == 'x' || startChar == 'X') {
                     start += 2;
                  }
               }
            }

            if (radix == -1) {
               // Detection picks 16 for 0x or 0X. A 0 followed by a digit picks 8 only when there
               // is no context or the language version is below 150, and 10 otherwise. So "010"
               // gives 8 under those conditions and 10 in all other cases.
               if (len - start > 1 && s.charAt(start) == '0') {
                  startChar = s.charAt(start + 1);
                  if (startChar == 'x' || startChar == 'X') {
                     radix = 16;
                     start += 2;
                  } else if ('0' <= startChar && startChar <= '9' && (context == null || context.getLanguageVersion() < 150)) {
                     radix = 8;
                     ++start;
                  } else {
                     radix = 10;
                  }
               } else {
                  radix = 10;
               }
            }

            // Digits are read from start through the last index, and the sign is applied
            // afterwards.
            double d = ScriptRuntime.stringToNumber(s, start, s.length() - 1, radix, true);
            result = sign != 0 ? -d : d;
            break;
         }
         case 28: {
            String s = ScriptRuntime.toStringArg(args);
            // Without a match the string is returned untouched. Otherwise decoding starts at that
            // index, with the earlier prefix already in place in the copied buffer.
            int firstEscapePos = s.indexOf(37);
            if (firstEscapePos >= 0) {
               int end = s.length();
               char[] buf = s.toCharArray();
               // destination never passes source, so decoded characters are written back into the
               // same array without overwriting unread input.
               int destination = firstEscapePos;
               int source = firstEscapePos;

               while (source != end) {
                  char c = buf[source];
                  int nextSource = source + 1;
                  if (c == '%' && nextSource != end) {
                     int minStart;
                     // A %u escape spans six characters and reads four hex digits; any other %
                     // escape spans three characters and reads two.
                     if (buf[nextSource] == 'u') {
                        minStart = source + 2;
                        source += 6;
                     } else {
                        source += 3;
                        minStart = nextSource;
                     }

                     // If the escape would run past the end, or accumulateHex yields a negative
                     // value, source advances by one and the % is kept literally. In "ab%u12", end
                     // is 6 and source would reach 8, so the text is left as is.
                     if (source <= end) {
                        int escapeVal = 0;
                        for (; minStart != source; minStart++) {
                           escapeVal = Errors.accumulateHex(buf[minStart], escapeVal);
                        }

                        if (escapeVal >= 0) {
                           c = (char) escapeVal;
                        } else {
                           source = nextSource;
                        }
                     } else {
                        source = nextSource;
                     }
                  } else {
                     source = nextSource;
                  }

                  buf[destination] = c;
                  destination++;
               }

               // Only the first destination characters hold decoded text; the rest of the array is
               // leftover input.
               s = new String(buf, 0, destination);
            }

            result = s;
            break;
         }
         default:
            // For any other id, the first argument, or undefined when absent, is called in the
            // given context and scope.
            Object value = args.length != 0 ? args[0] : Undefined.INSTANCE;
            result = ScriptRuntime.callFunction(context, scope, value);
      }

      return result;
   }
}
