package unnamed;

import android.graphics.Bitmap;
import android.media.Rating;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;

import com.music.innertube.models.IpVersion;
import com.music.vivi.playback.MusicService;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ParserHolder implements DnsResolver, CharInput, SinkListener, HttpCallback {
   public final int type;
   public Object data;

   public ParserHolder(int type) {
      this.type = type;
      switch(type) {
         case 4:
            this.data = new ValueConfig(5, 1.0F, false, 0);
            break;
         case 6:
            this.data = new SizedBuffer(10);
            break;
         case 7:
            this.data = new LinkedHashMap();
            break;
         case 15:
            this.data = new PositionInfo[3];
            break;
         case 16:
            this.data = new HashSet();
            break;
         case 22:
            this.data = new Bundle();
            break;
         default:
            this.data = new ConcurrentHashMap(16);
      }

   }

   public ParserHolder(int type, Object data) {
      this.type = type;
      this.data = data;
   }

   public ParserHolder(int type, boolean flag) {
      this.type = type;
   }

   public ParserHolder(InputStream inputStream) {
      this.type = 9;
      this.data = new StreamCharReader(inputStream, CharsetHolder.DEFAULT);
   }

   public void putRating(String key, RatingInfo rating) {
      float value = rating.value;
      Integer keyType = (Integer)MetadataKeys.keyTypes.get(key);
      if (keyType == null || keyType == 3) {
         Bundle bundle = (Bundle)this.data;
         Object ratingObject = rating.cachedRating;
         if (rating.cachedRating != null) {
            ratingObject = rating.cachedRating;
         } else {
            boolean isRated = rating.isRated();
            int style = rating.style;
            if (isRated) {
               boolean flag = true;
               switch (style) {
                  case 1:
                     if (style != 1 || value != 1.0F) {
                        flag = false;
                     }

                     rating.cachedRating = Rating.newHeartRating(flag);
                     ratingObject = rating.cachedRating;
                     break;
                  case 2:
                     if (style != 2 || value != 1.0F) {
                        flag = false;
                     }

                     rating.cachedRating = Rating.newThumbRating(flag);
                     ratingObject = rating.cachedRating;
                     break;
                  case 3:
                  case 4:
                  case 5:
                     rating.cachedRating = Rating.newStarRating(style, rating.getStarRating());
                     ratingObject = rating.cachedRating;
                     break;
                  case 6:
                     float percent;
                     if (style != 6 || !rating.isRated()) {
                        percent = -1.0F;
                     } else {
                        percent = value;
                     }

                     rating.cachedRating = Rating.newPercentageRating(percent);
                     ratingObject = rating.cachedRating;
                     break;
                  default:
                     ratingObject = null;
               }
            } else {
               rating.cachedRating = Rating.newUnratedRating(style);
               ratingObject = rating.cachedRating;
            }
         }

         bundle.putParcelable(key, (Parcelable)ratingObject);
      } else {
         ColorCurve.throwIllegalArgument(DataClassUtils.concat("The ", key, " key cannot be used to put a Rating"));
      }

   }

   // Parses SVG path data into path commands; the argument buffer is the float array held in holder.data.
   public static ArrayList parsePathData(ParserHolder holder, String pathData) {
      ArrayList nodes = new ArrayList();
      int end = pathData.length();
      int start;
      for (start = 0; start < end && RuntimeChecks.compare(pathData.charAt(start), 32) <= 0; start++) {
      }
      for (; end > start && RuntimeChecks.compare(pathData.charAt(end - 1), 32) <= 0; end--) {
      }
      int count = 0;
      while (start < end) {
         int next;
         char command;
         // Looks for the next command letter; 'e' belongs to number exponents.
         while (true) {
            next = start + 1;
            command = pathData.charAt(start);
            int lower = command | 0x20;
            if ((lower - 122) * (lower - 97) <= 0 && lower != 101) {
               break;
            }
            if (next >= end) {
               command = '\0';
               break;
            }
            start = next;
         }
         if (command != '\0') {
            int lower = command | 0x20;
            if (lower != 122) {
               for (; next < end && RuntimeChecks.compare(pathData.charAt(next), 32) <= 0; next++) {
               }
               int isArc = lower == 97 ? 1 : 0;
               count = 0;
               float number;
               do {
                  long packed;
                  // The two arc flags are read as single characters.
                  if (isArc != 0 && 3 <= count && count < 5) {
                     packed = FloatParser.parse(next, Math.min(next + 1, end), pathData);
                  } else {
                     packed = FloatParser.parse(next, end, pathData);
                  }
                  next = (int)(packed >>> 32);
                  number = Float.intBitsToFloat((int)(packed & 0xffffffffL));
                  if (!Float.isNaN(number)) {
                     float[] buffer = (float[])holder.data;
                     int newCount = count + 1;
                     buffer[count] = number;
                     if (newCount >= buffer.length) {
                        System.arraycopy(buffer, 0, holder.data = new float[newCount * 2], 0, buffer.length);
                     }
                     count = newCount;
                  }
                  for (; next < end && (RuntimeChecks.compare(pathData.charAt(next), 32) <= 0 || pathData.charAt(next) == ','); next++) {
                  }
               } while (next < end && !Float.isNaN(number));
            }
            float[] args = (float[])holder.data;
            int index = 2;
            switch (command) {
               case 'A': {
                  int last = count - 7;
                  for (int j = 0; j <= last; j += 7) {
                     nodes.add(new ArcCommand(args[j], args[j + 1], args[j + 2], Float.compare(args[j + 3], 0.0F) != 0,
                           Float.compare(args[j + 4], 0.0F) != 0, args[j + 5], args[j + 6]));
                  }
                  break;
               }
               case 'C': {
                  int last = count - 6;
                  for (int j = 0; j <= last; j += 6) {
                     nodes.add(new CurveCommand(args[j], args[j + 1], args[j + 2], args[j + 3], args[j + 4], args[j + 5]));
                  }
                  break;
               }
               case 'H': {
                  int last = count - 1;
                  for (int j = 0; j <= last; j++) {
                     nodes.add(new HorizontalLineCommand(args[j]));
                  }
                  break;
               }
               case 'L': {
                  int last = count - 2;
                  for (int j = 0; j <= last; j += 2) {
                     nodes.add(new LineCommand(args[j], args[j + 1]));
                  }
                  break;
               }
               case 'M': {
                  int last = count - 2;
                  if (last >= 0) {
                     nodes.add(new MoveCommand(args[0], args[1]));
                     for (; index <= last; index += 2) {
                        nodes.add(new LineCommand(args[index], args[index + 1]));
                     }
                  }
                  break;
               }
               case 'Q': {
                  int last = count - 4;
                  for (int j = 0; j <= last; j += 4) {
                     nodes.add(new QuadCommand(args[j], args[j + 1], args[j + 2], args[j + 3]));
                  }
                  break;
               }
               case 'S': {
                  int last = count - 4;
                  for (int j = 0; j <= last; j += 4) {
                     nodes.add(new SmoothCurveCommand(args[j], args[j + 1], args[j + 2], args[j + 3]));
                  }
                  break;
               }
               case 'T': {
                  int last = count - 2;
                  for (int j = 0; j <= last; j += 2) {
                     nodes.add(new SmoothQuadCommand(args[j], args[j + 1]));
                  }
                  break;
               }
               case 'V': {
                  int last = count - 1;
                  for (int j = 0; j <= last; j++) {
                     nodes.add(new VerticalLineCommand(args[j]));
                  }
                  break;
               }
               case 'Z':
               case 'z': {
                  nodes.add(CloseCommand.INSTANCE);
                  break;
               }
               case 'a': {
                  int last = count - 7;
                  for (int j = 0; j <= last; j += 7) {
                     nodes.add(new RelativeArcCommand(args[j], args[j + 1], args[j + 2], Float.compare(args[j + 3], 0.0F) != 0,
                           Float.compare(args[j + 4], 0.0F) != 0, args[j + 5], args[j + 6]));
                  }
                  break;
               }
               case 'c': {
                  int last = count - 6;
                  for (int j = 0; j <= last; j += 6) {
                     nodes.add(new RelativeCurveCommand(args[j], args[j + 1], args[j + 2], args[j + 3], args[j + 4], args[j + 5]));
                  }
                  break;
               }
               case 'h': {
                  int last = count - 1;
                  for (int j = 0; j <= last; j++) {
                     nodes.add(new RelativeHorizontalLineCommand(args[j]));
                  }
                  break;
               }
               case 'l': {
                  int last = count - 2;
                  for (int j = 0; j <= last; j += 2) {
                     nodes.add(new RelativeLineCommand(args[j], args[j + 1]));
                  }
                  break;
               }
               case 'm': {
                  int last = count - 2;
                  if (last >= 0) {
                     nodes.add(new RelativeMoveCommand(args[0], args[1]));
                     for (; index <= last; index += 2) {
                        nodes.add(new RelativeLineCommand(args[index], args[index + 1]));
                     }
                  }
                  break;
               }
               case 'q': {
                  int last = count - 4;
                  for (int j = 0; j <= last; j += 4) {
                     nodes.add(new RelativeQuadCommand(args[j], args[j + 1], args[j + 2], args[j + 3]));
                  }
                  break;
               }
               case 's': {
                  int last = count - 4;
                  for (int j = 0; j <= last; j += 4) {
                     nodes.add(new RelativeSmoothCurveCommand(args[j], args[j + 1], args[j + 2], args[j + 3]));
                  }
                  break;
               }
               case 't': {
                  int last = count - 2;
                  for (int j = 0; j <= last; j += 2) {
                     nodes.add(new RelativeSmoothQuadCommand(args[j], args[j + 1]));
                  }
                  break;
               }
               case 'v': {
                  int last = count - 1;
                  for (int j = 0; j <= last; j++) {
                     nodes.add(new RelativeVerticalLineCommand(args[j]));
                  }
                  break;
               }
               default:
                  throw new IllegalArgumentException("Unknown command for: " + command);
            }
            start = next;
         } else {
            start = next;
         }
      }
      return nodes;
   }

   public final void writeByte2(byte value) {
      ((Parcel)this.data).writeByte(value);
   }

   // Writes the unit type as a byte (0, 1 or 2), followed by the value unless the type is 0.
   public final void writeCompactLong(long value) {
      long unitType = TextUnits.rawType(value);
      boolean unspecified = TextUnitTypes.sameType(unitType, 0L);
      int code = 0;
      if (!unspecified) {
         if (TextUnitTypes.sameType(unitType, 4294967296L)) {
            code = 1;
         } else if (TextUnitTypes.sameType(unitType, 8589934592L)) {
            code = 2;
         }
      }

      this.writeByte2((byte)code);
      if (!TextUnitTypes.sameType(TextUnits.rawType(value), 0L)) {
         this.writeFloat2(TextUnits.value(value));
      }

   }

   public final void writeFloat2(float value) {
      ((Parcel)this.data).writeFloat(value);
   }

   @Override
   public final int read(char[] buf, int offset, int maxChars) {
      return ((StreamCharReader)this.data).read(buf, offset, maxChars);
   }

   @Override
   public final List lookup(String hostname) {
      try {
         List addresses = null;
         ArrayList filtered;
         switch(this.type) {
         default: {
            List resolved;
            try {
               InetAddress[] allByName = InetAddress.getAllByName(hostname);
               resolved = ArrayUtils.toList(allByName);
            } catch (NullPointerException e) {
               UnknownHostException error = new UnknownHostException("Broken system behaviour for dns lookup of " + hostname);
               error.initCause(e);
               throw error;
            }

            // Keeps only the preferred address family, falling back to all addresses when none match.
            switch (((MusicService)this.data).ipVersion) {
            case IPV4: {
               filtered = new ArrayList();
               addresses = filtered;
               Iterator iterator = resolved.iterator();
               while (iterator.hasNext()) {
                  Object address = iterator.next();
                  if ((InetAddress)address instanceof Inet4Address) {
                     filtered.add(address);
                  }
               }
               if (filtered.isEmpty()) {
                  break;
               }
               return addresses;
            }
            case IPV6: {
               filtered = new ArrayList();
               addresses = filtered;
               Iterator iterator = resolved.iterator();
               while (iterator.hasNext()) {
                  Object address = iterator.next();
                  if ((InetAddress)address instanceof Inet6Address) {
                     filtered.add(address);
                  }
               }
               if (filtered.isEmpty()) {
                  break;
               }
               return addresses;
            }
            case AUTO:
               break;
            default:
               ColorCurve.throwNoWhenBranchMatched();
               return addresses;
            }
            addresses = resolved;
            return addresses;
         }
         }
      } catch (Throwable thrown) {
         throw sneakyRethrow(thrown);
      }
   }

   @Override
   public void onFailure(HttpCall call, IOException e) {
      ((ResponseContinuation)this.data).resumeWithError(e);
   }

   @Override
   public void onResponse(HttpCall call, HttpResponse response) {
      ((ResponseContinuation)this.data).resumeWithResponse(response);
   }

   public static MeasuredItem resolveEngine(ParserHolder self, int index) {
      ItemProviderState state = (ItemProviderState)self.data;
      StateSnapshot snapshot = SnapshotSupport.currentSnapshot();
      p83 observer;
      if (snapshot != null) {
         observer = snapshot.readObserver();
      } else {
         observer = null;
      }

      // Reads the layout info without recording the read in the current snapshot.
      StateSnapshot previous = SnapshotSupport.makeCurrentNonObservable(snapshot);

      LayoutInfo info;
      try {
         info = (LayoutInfo)state.layoutInfo.getValue();
      } finally {
         SnapshotSupport.restoreNonObservable(snapshot, previous, observer);
      }

      MeasuredItem item = state.itemFactory.create(index, info.span, state.measureParams, new ConfigLambda(index, info));
      return item;
   }

   public final void putString(String key, String value) {
      Integer keyType = (Integer)MetadataKeys.keyTypes.get(key);
      if (keyType != null && keyType != 1) {
         ColorCurve.throwIllegalArgument(DataClassUtils.concat("The ", key, " key cannot be used to put a String"));
      } else {
         ((Bundle)this.data).putCharSequence(key, (CharSequence)value);
      }
   }

   // Inserts at the front of the three-slot history, shifting older entries back.
   public void pushHistory(PositionInfo info) {
      for(int i = 0; i < 3; ++i) {
         PositionInfo[] history = (PositionInfo[])this.data;
         PositionInfo previous = history[i];
         history[i] = info;
         info = previous;
      }

   }

   public final void putLong2(long value, String key) {
      Integer keyType = (Integer)MetadataKeys.keyTypes.get(key);
      if (keyType != null && keyType != 0) {
         ColorCurve.throwIllegalArgument(DataClassUtils.concat("The ", key, " key cannot be used to put a long"));
      } else {
         ((Bundle)this.data).putLong(key, value);
      }
   }

   public InitializerFactory buildInitializers() {
      Collection initializers = ((LinkedHashMap)this.data).values();
      Object[] entries = initializers.toArray(new InitializerEntry[0]);
      return new InitializerFactory(2, (InitializerEntry[])Arrays.copyOf(entries, entries.length));
   }

   public final void putCharSequence2(CharSequence value, String key) {
      Integer keyType = (Integer)MetadataKeys.keyTypes.get(key);
      if (keyType != null && keyType != 1) {
         ColorCurve.throwIllegalArgument(DataClassUtils.concat("The ", key, " key cannot be used to put a CharSequence"));
      } else {
         ((Bundle)this.data).putCharSequence(key, value);
      }
   }

   public void addInitializer(ClassRef clazz, p83 initializer) {
      Map initializers = (LinkedHashMap)this.data;
      if (!initializers.containsKey(clazz)) {
         initializers.put(clazz, new InitializerEntry(clazz, initializer));
      } else {
         MessageErrors.fail(46, clazz.getQualifiedName(), "A `initializer` with the same `clazz` has already been added: ");
      }

   }

   public final void putBitmap(String key, Bitmap value) {
      Integer keyType = (Integer)MetadataKeys.keyTypes.get(key);
      if (keyType != null && keyType != 2) {
         ColorCurve.throwIllegalArgument(DataClassUtils.concat("The ", key, " key cannot be used to put a Bitmap"));
      } else {
         ((Bundle)this.data).putParcelable(key, value);
      }
   }

   public final Object fromJson(String json) throws JsonParseException {
      StringReader stringReader = new StringReader(json);
      JsonSource source = new JsonSource(stringReader);
      JsonTokenizer tokenizer = new JsonTokenizer('\u0000', 4);
      tokenizer.source = source;
      Class type = (Class)this.data;
      tokenizer.nextToken(false, false);
      Object value = tokenizer.readValue();
      if (tokenizer.nextToken(false, false) != 0) {
         throw source.syntaxError(null, "Expected end of input, got " + tokenizer.currentToken, true);
      } else if (type != Object.class && (value == null || !type.isAssignableFrom(value.getClass()))) {
         throw source.syntaxError(null, "JSON did not contain the correct type, expected " + type.getSimpleName() + ".", true);
      } else {
         return type.cast(value);
      }
   }

   public void onSinkError(Exception e) {
      LogUtil.error("MediaCodecAudioRenderer", "Audio sink error", e);
      AudioEventDispatcher dispatcher = ((AudioRenderer)this.data).eventDispatcher;
      Handler handler = dispatcher.handler;
      if (handler != null) {
         handler.post(new AudioEventTask(dispatcher, e, 8));
      }
   }

   public final ArrayList fetchItems(int index) {
      ArrayList items = new ArrayList();
      PrefetchSource source = (PrefetchSource)this.data;
      StateSnapshot parentScope = SnapshotSupport.currentSnapshot();
      p83 previous;
      if (parentScope != null) {
         previous = parentScope.readObserver();
      } else {
         previous = null;
      }

      StateSnapshot saved = SnapshotSupport.makeCurrentNonObservable(parentScope);

      try {
         ItemContent folder = source.useCached ? source.cachedContent : (ItemContent)source.contentState.getValue();
         if (folder != null) {
            IntHolder counter = new IntHolder(0);
            counter.value = 1;
            List results = (List)folder.itemsAt.invoke(index);
            int size = results.size();

            for(int i = 0; i < size; ++i) {
               SortState entry = (SortState)results.get(i);
               RequestFactory factory = source.requestFactory;
               int itemId = ((Number)entry.first).intValue();
               long constraints = ((cj1)entry.second).a;
               PrefetchScheduler scheduler = PrefetchSource.scheduler;
               items.add(factory.create(itemId, constraints, false, new MultiActionLambda2(null, counter, results, index, folder)));
            }

            return items;
         }
      } finally {
         SnapshotSupport.restoreNonObservable(parentScope, saved, previous);
      }

      return items;
   }

   private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
