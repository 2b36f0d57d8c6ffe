/*
 * Gathers unrelated static helpers used across the app, plus a small abstract base. The Parcel
 * readers decode a length-prefixed field format: readSize takes a field's size from its header,
 * and each reader remembers the start, returns null for size zero, reads the value, then jumps to
 * start plus size. The reflection helpers canonicalize, compare and resolve generic Types, with
 * resolveTypeArgument driving resolveSupertype and resolveType. Composable functions build the
 * onboarding pager and its pages through the composer's remembered slots. Other helpers format
 * geocoder addresses, mutate snapshot-backed persistent lists under LOCK, walk a concurrent
 * segment list and encode a byte-string trie.
 */
package unnamed;

import dallelia.thermometer.R;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Context;
import android.content.res.Configuration;
import android.location.Address;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.GenericDeclaration;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ThreadLocalRandom;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import sun.misc.Unsafe;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The static members need no instance. The instance side is abstract: subclasses supply slotTable,
 * onError and onSubscribe, may override the empty callbacks and buildClientImpl, and inherit
 * getCompositionLocal and nextRandomLong.
 */
public abstract class AppUtils {
    /**
     * Shared instances of small lambda and value classes. Each is selected by the byte tag passed
     * to its constructor, and the tags are kept exactly as given.
     */
    public static final SimpleLambda DEFAULT_LAMBDA = new SimpleLambda((byte) 19);
    /**
     * Sentinel stored in a segment's next link. As soon as findSegment sees it, findSegment
     * returns it instead of walking or extending the list further.
     */
    public static final Symbol CLOSED = new Symbol("CLOSED", (byte) 9);
    /**
     * Zero-length bounds array, used by resolveType as the lower bounds of a rebuilt
     * extends-wildcard.
     */
    public static final Type[] EMPTY_TYPES = new Type[0];
    /**
     * Monitor guarding the modification, list and structuralChange fields of StateListRecord, as
     * used in mutateBoolean and tryAdvance.
     */
    public static final Object LOCK = new Object();
    public static final DefaultTransform DEFAULT_TRANSFORM = new DefaultTransform((byte) 4);
    public static final DefaultSelector DEFAULT_SELECTOR = new DefaultSelector((byte) 7);

    /**
     * Sends a PendingIntent. On API 34 and up, it passes basic ActivityOptions through
     * ActivityOptionsApi: allowCreatorBackgroundStart from API 36, allowBackgroundStart below
     * that. It then sends with their bundle, and on that path a CanceledException is only logged.
     * Below API 34 it calls send directly, and any throwable, CanceledException included, is
     * rethrown unchecked through sneakyThrow.
     */
    public static void sendIntentSafely(PendingIntent intent) {
        try {
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 34) {
                try {
                    ActivityOptions activityOptions = ActivityOptions.makeBasic();
                    if (sdk >= 36) {
                        ActivityOptionsApi.allowCreatorBackgroundStart(activityOptions);
                    } else {
                        ActivityOptionsApi.allowBackgroundStart(activityOptions);
                    }
                    // Returns at once so the plain send below does not run as well.
                    ActivityOptionsApi.sendWithOptions(intent, activityOptions.toBundle());
                    return;
                } catch (PendingIntent.CanceledException e) {
                    Log.e("TextClassification", "error sending pendingIntent: " + intent + " error: " + e);
                    return;
                }
            }
            // Reached only below API 34.
            intent.send();
        } catch (Throwable thrown) {
            // sneakyThrow itself throws. Writing throw here just lets the method end without a
            // return.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the InsetsHolder bound to the composition's View, creating it on first use, and
     * registers a disposable effect keyed on that holder. The effect lambda is rebuilt when the
     * holder or the view instance reports a change, or when nothing has been remembered yet.
     */
    public static InsetsHolder getViewRecomposer(UiComposer composer) {
        View view = (View) composer.consume(PlatformLocals.VIEW);
        // WeakHashMap keys hold one holder per View, and an entry can be dropped once its View is
        // no longer strongly reachable. The lock on the map keeps two callers from creating
        // separate holders for the same View.
        WeakHashMap holders = InsetsHolder.viewHolders;
        InsetsHolder holder;
        synchronized (holders) {
            Object obj = holders.get(view);
            if (obj == null) {
                obj = new InsetsHolder(view);
                holders.put(view, obj);
            }
            holder = (InsetsHolder) obj;
        }
        // Uses | rather than || so both changedInstance calls are made on every pass.
        boolean changed = composer.changedInstance(holder) | composer.changedInstance(view);
        Object effect = composer.rememberedValue();
        if (changed || effect == ComposerSlots.EMPTY) {
            effect = new EffectLambda(holder, view, (byte) 19);
            composer.updateRememberedValue(effect);
        }
        Effects.disposableEffect(holder, (Function1<Object, Object>) effect, composer);
        return holder;
    }

    /**
     * Skips a field's payload without reading it, by moving the position forward by the size
     * encoded in header i.
     */
    public static void skipField(Parcel parcel, int i) {
        parcel.setDataPosition(parcel.dataPosition() + readSize(parcel, i));
    }

    public static int readSize(Parcel parcel, int i) {
        // The upper 16 bits hold the size unless they are all set, in which case the size follows as an int
        if ((i & ~0xffff) != -65536) {
            // Example: header 0x00080005 gives (char) 0x0008, which is 8. The char cast keeps the
            // value unsigned, so inline sizes run from 0 to 65535.
            return (char) (i >> 16);
        }
        // Example: header 0xFFFF0005 takes this branch. The next int in the parcel is the size,
        // and reading it moves the position past that int.
        return parcel.readInt();
    }

    /**
     * Example: a list whose hashCode is 5 with i = 2 gives (5 + 2) * 31 = 217. Int overflow simply
     * wraps.
     */
    public static int combineHash(List list, int i) {
        return (list.hashCode() + i) * 31;
    }

    /**
     * Classes print by their binary name through getName, while other Type kinds use their own
     * toString.
     */
    public static String typeName(Type type) {
        return type instanceof Class ? ((Class) type).getName() : type.toString();
    }

    /**
     * Throws ParcelReadException unless reading stopped exactly at offset i, the expected end of
     * the object.
     */
    public static void enforceEndPosition(Parcel parcel, int i) {
        if (parcel.dataPosition() != i) {
            StringBuilder sb = new StringBuilder(String.valueOf(i).length() + 26);
            throw new ParcelReadException(StringHelper.appendToBuilder(i, "Overread allowed size end=", sb), parcel);
        }
    }

    /**
     * A boolean travels as a 4-byte int. checkSize first requires the header to declare exactly 4
     * bytes, and then any non-zero int reads as true.
     */
    public static boolean readBoolean(Parcel parcel, int i) {
        checkSize(parcel, i, 4);
        return parcel.readInt() != 0;
    }

    /**
     * Compares Types structurally across implementations, so a ParameterizedTypeImpl can equal the
     * platform's own ParameterizedType. Classes compare by equals. For every other kind, both
     * sides must be the same kind. Type arguments and wildcard bounds are compared element by
     * element with equals, not with this method; only generic array components recurse.
     */
    public static boolean typesEqual(Type type, Type other) {
        if (type == other) {
            return true;
        }
        if (type instanceof Class) {
            return type.equals(other);
        }
        if (type instanceof ParameterizedType) {
            if (!(other instanceof ParameterizedType)) {
                return false;
            }
            ParameterizedType parameterizedType = (ParameterizedType) type;
            ParameterizedType otherParameterized = (ParameterizedType) other;
            return Objects.equals(parameterizedType.getOwnerType(), otherParameterized.getOwnerType())
                    && parameterizedType.getRawType().equals(otherParameterized.getRawType())
                    && Arrays.equals(parameterizedType.getActualTypeArguments(), otherParameterized.getActualTypeArguments());
        }
        if (type instanceof GenericArrayType) {
            if (!(other instanceof GenericArrayType)) {
                return false;
            }
            GenericArrayType arrayType = (GenericArrayType) type;
            GenericArrayType otherArray = (GenericArrayType) other;
            return typesEqual(arrayType.getGenericComponentType(), otherArray.getGenericComponentType());
        }
        if (type instanceof WildcardType) {
            if (!(other instanceof WildcardType)) {
                return false;
            }
            WildcardType wildcardType = (WildcardType) type;
            WildcardType otherWildcard = (WildcardType) other;
            return Arrays.equals(wildcardType.getUpperBounds(), otherWildcard.getUpperBounds())
                    && Arrays.equals(wildcardType.getLowerBounds(), otherWildcard.getLowerBounds());
        }
        // Type variables match when they share their generic declaration and their name. Their
        // bounds are not compared.
        if (type instanceof TypeVariable) {
            if (!(other instanceof TypeVariable)) {
                return false;
            }
            TypeVariable variable = (TypeVariable) type;
            TypeVariable otherVariable = (TypeVariable) other;
            if (Objects.equals(variable.getGenericDeclaration(), otherVariable.getGenericDeclaration())
                    && variable.getName().equals(otherVariable.getName())) {
                return true;
            }
        }
        // Reached for type variables that differ and for any Type kind not handled above.
        return false;
    }

    public static final boolean longsEqual(long l, long other) {
        return l == other;
    }

    // Walks the linked segments from start, appending new ones until one with an id of at least the wanted one is found
    public static final Object findSegment(CoroutineSegment start, long id, Function2<Object, Object, Object> createSegment) {
        // The outer loop restarts the walk from a new start segment. The inner loop advances
        // current until it reaches a live segment whose id is at least the wanted id.
        while (true) {
            CoroutineSegment current = start;
            while (true) {
                // Removed segments are passed over even when their id is large enough, so the
                // result is the first live segment at or beyond id.
                if (current.id >= id && !current.isRemoved()) {
                    return current;
                }
                // Volatile read of the next link through Unsafe at NEXT_OFFSET, so links appended
                // by other threads are seen.
                Object next = UnsafeAccess.UNSAFE.getObjectVolatile(current, ConcurrentNode.NEXT_OFFSET);
                Symbol closed = AppUtils.CLOSED;
                if (next == closed) {
                    return closed;
                }
                // A non-null next link restarts the inner walk from that segment by way of the
                // outer loop.
                start = (CoroutineSegment) (ConcurrentNode) next;
                if (start != null) {
                    break;
                }
                // At the tail, asks createSegment for a segment with the next id and passes
                // current as its predecessor. Example: a current.id of 4 gives a new segment with
                // id 5.
                CoroutineSegment created = (CoroutineSegment) createSegment.invoke(current.id + 1L, current);
                Unsafe unsafe;
                long offset;
                do {
                    unsafe = UnsafeAccess.UNSAFE;
                    offset = ConcurrentNode.NEXT_OFFSET;
                    // The compare-and-swap links the new segment only while next is still null. If
                    // another thread appended first, the loop condition sees a non-null link and
                    // stops retrying. The walk then goes on from the same current, so it continues
                    // into the other thread's segment.
                    if (unsafe.compareAndSwapObject(current, offset, null, created)) {
                        // If current was flagged removed while the link was being set, remove is
                        // called on it once it has a successor.
                        if (current.isRemoved()) {
                            current.remove();
                        }
                        // Continues the walk from the newly linked segment, which is then checked
                        // against id like any other.
                        current = created;
                        break;
                    }
                } while (unsafe.getObjectVolatile(current, offset) == null);
            }
        }
    }

    /**
     * Encodes the strings in byteStrings[fromIndex, toIndex), from position byteIndex on, as trie
     * nodes of 4-byte ints appended to buffer. indexes holds each string's value, and nodeOffset
     * is the int offset where buffer's content will finally sit, so child offsets come out
     * absolute. Strings sharing a byte at byteIndex must be adjacent, as in a sorted list, because
     * branches are taken as contiguous runs. An empty range, or a string shorter than byteIndex,
     * goes to Checks.failRequirement.
     */
    public static void writeTrieNode(long nodeOffset, DataBuffer buffer, int byteIndex, ArrayList byteStrings,
            int fromIndex, int toIndex, ArrayList indexes) {
        if (fromIndex < toIndex) {
            for (int k = fromIndex; k < toIndex; k++) {
                if (((ByteSequence) byteStrings.get(k)).size() < byteIndex) {
                    Checks.failRequirement("Failed requirement.");
                    return;
                }
            }
            ByteSequence first = (ByteSequence) byteStrings.get(fromIndex);
            ByteSequence last = (ByteSequence) byteStrings.get(toIndex - 1);
            int prefixIndex;
            // Here the first string ends exactly at byteIndex. Its index becomes this node's
            // prefix value and it leaves the range. Otherwise -1 marks that there is no prefix.
            if (byteIndex == first.size()) {
                prefixIndex = ((Number) indexes.get(fromIndex)).intValue();
                fromIndex++;
                first = (ByteSequence) byteStrings.get(fromIndex);
            } else {
                prefixIndex = -1;
            }
            // First and last differ at byteIndex, so at least two branches exist and a select node
            // is written. Equal bytes lead to the scan node further down.
            if (first.getByte(byteIndex) != last.getByte(byteIndex)) {
                // Select node: one branch per distinct byte at this position
                int selectChoiceCount = 1;
                // Counts the distinct bytes by counting changes between neighbours. Because equal
                // bytes are adjacent, this matches the number of branches.
                for (int k = fromIndex + 1; k < toIndex; k++) {
                    if (((ByteSequence) byteStrings.get(k - 1)).getByte(byteIndex)
                            != ((ByteSequence) byteStrings.get(k)).getByte(byteIndex)) {
                        selectChoiceCount++;
                    }
                }
                // Child nodes start right after this node. The sum is this node's offset (the ints
                // already in buffer, buffer.size / 4, plus nodeOffset), then two header ints, then
                // one byte and one target per choice. Example: nodeOffset 0, an empty buffer and 3
                // choices give 0 + 0 + 2 + 6 = 8.
                long childNodesOffset = buffer.size / 4L + nodeOffset + 2L + (selectChoiceCount << 1);
                // Layout: the choice count, the prefix index, the distinct bytes in order, and
                // then one target per byte, in the same order.
                buffer.writeInt(selectChoiceCount);
                buffer.writeInt(prefixIndex);
                for (int k = fromIndex; k < toIndex; k++) {
                    byte rangeByte = ((ByteSequence) byteStrings.get(k)).getByte(byteIndex);
                    if (k == fromIndex || rangeByte != ((ByteSequence) byteStrings.get(k - 1)).getByte(byteIndex)) {
                        buffer.writeInt(rangeByte & 0xff);
                    }
                }
                DataBuffer childNodes = new DataBuffer();
                int rangeEnd;
                // Each pass handles one run of strings sharing the byte at byteIndex. rangeEnd is
                // found by scanning forward and becomes the next fromIndex.
                for (; fromIndex < toIndex; fromIndex = rangeEnd) {
                    byte rangeByte = ((ByteSequence) byteStrings.get(fromIndex)).getByte(byteIndex);
                    int rangeStart = rangeEnd = fromIndex + 1;
                    while (true) {
                        if (rangeEnd >= toIndex) {
                            rangeEnd = toIndex;
                            break;
                        }
                        if (rangeByte != ((ByteSequence) byteStrings.get(rangeEnd)).getByte(byteIndex)) {
                            break;
                        }
                        rangeEnd++;
                    }
                    // A run of exactly one string that ends right after this byte is written as a
                    // leaf, holding its index directly. Any other run gets the negated absolute
                    // offset of a child node, and that child is encoded into childNodes so all
                    // children follow the full target list.
                    if (rangeStart == rangeEnd && byteIndex + 1 == ((ByteSequence) byteStrings.get(fromIndex)).size()) {
                        buffer.writeInt(((Number) indexes.get(fromIndex)).intValue());
                    } else {
                        buffer.writeInt((int) (childNodes.size / 4L + childNodesOffset) * -1);
                        writeTrieNode(childNodesOffset, childNodes, byteIndex + 1, byteStrings, fromIndex, rangeEnd, indexes);
                    }
                }
                // Children are appended after this node's targets, which matches the offsets
                // computed from childNodesOffset.
                buffer.writeAll(childNodes);
                return;
            }
            // Scan node: bytes shared by every entry in the range
            int min = Math.min(first.size(), last.size());
            // Counts the bytes that first and last share from byteIndex on. In a sorted range,
            // every string in between shares them too.
            int scanByteCount = 0;
            for (int k = byteIndex; k < min && first.getByte(k) == last.getByte(k); k++) {
                scanByteCount++;
            }
            // A scan node is two header ints, scanByteCount bytes and one target. Example:
            // nodeOffset 8, an empty buffer and 3 shared bytes place the children at 8 + 2 + 3 + 1
            // = 14.
            long childNodesOffset = buffer.size / 4L + nodeOffset + 2L + scanByteCount + 1L;
            // Here the count is at least 1, so the first int is negative. A select node's first
            // int is a choice count of 2 or more, which tells the two kinds apart.
            buffer.writeInt(-scanByteCount);
            buffer.writeInt(prefixIndex);
            int end = byteIndex + scanByteCount;
            for (; byteIndex < end; byteIndex++) {
                buffer.writeInt(first.getByte(byteIndex) & 0xff);
            }
            // With a single string left, it must end exactly after the shared bytes, and its index
            // becomes the target. Otherwise Checks.failCheck is called.
            if (fromIndex + 1 == toIndex) {
                if (end == ((ByteSequence) byteStrings.get(fromIndex)).size()) {
                    buffer.writeInt(((Number) indexes.get(fromIndex)).intValue());
                    return;
                }
                Checks.failCheck("Check failed.");
                return;
            }
            // Several strings share these bytes but differ later. The target is the negated offset
            // of one child node that encodes them from position end onward.
            DataBuffer childNodes = new DataBuffer();
            buffer.writeInt((int) (childNodes.size / 4L + childNodesOffset) * -1);
            writeTrieNode(childNodesOffset, childNodes, end, byteStrings, fromIndex, toIndex, indexes);
            buffer.writeAll(childNodes);
            return;
        }
        Checks.failRequirement("Failed requirement.");
    }

    /**
     * Looks up a table byte for characters below '~' (code 126). '~' itself and any higher
     * character give 0.
     */
    public static final byte lookupCharByte(char c) {
        if (c < '~') {
            return CharTables.CHAR_TABLE[c];
        }
        return (byte) 0;
    }

    /**
     * Builds a ClickProtectionConfig from json. Each missing field takes the default passed to its
     * JsonReader getter: empty strings and false flags. Header entries whose asString is null are
     * dropped. An exception is recorded in the Diagnostics entry for that error, using its message
     * or, without one, its class name. A config from the no-argument constructor is then returned
     * instead.
     */
    public static dramerex.ClickProtectionConfig parseClickInfo(JsonObjectNode json) {
        dramerex.ClickProtectionConfig config = null;
        try {
            String clickString = dramerex.JsonReader.getString(json, "click_string", "");
            String reportUrl = dramerex.JsonReader.getString(json, "report_url", "");
            int index = 0;
            boolean nonMaliciousReporting = dramerex.JsonReader.getBoolean(json, "non_malicious_reporting_enabled", false);
            boolean protectionEnabled = dramerex.JsonReader.getBoolean(json, "protection_enabled", false);
            JsonArrayNode headers = dramerex.JsonReader.getArray(json, "allowed_headers");
            ArrayList allowedHeaders = new ArrayList<>();
            if (headers != null) {
                for (Object obj : headers.elements) {
                    // index only counts elements. Once it has wrapped negative,
                    // CollectionsHelper.throwIndexOverflow is called.
                    int next = index + 1;
                    if (index < 0) {
                        CollectionsHelper.throwIndexOverflow();
                        throw null;
                    }
                    String header = ((JsonNode) obj).asString();
                    if (header != null) {
                        allowedHeaders.add(header);
                    }
                    index = next;
                }
            }
            config = new dramerex.ClickProtectionConfig(clickString, reportUrl, nonMaliciousReporting,
                    protectionEnabled, allowedHeaders);
        } catch (Exception e) {
            ArrayList messages = Diagnostics.forError(e).messages;
            String message = e.getMessage();
            messages.add(message == null ? e.getClass().getName() : message);
        }
        return config == null ? new dramerex.ClickProtectionConfig() : config;
    }

    /**
     * Maps an int to its ProtectionMode through BY_VALUE. An unmapped value throws a checked
     * Exception whose message names this class and the value.
     */
    public static dramerex.ProtectionMode valueOfEnum(int i) throws Exception {
        dramerex.ProtectionMode mode = (dramerex.ProtectionMode) dramerex.ProtectionMode.BY_VALUE.get(i);
        if (mode != null) {
            return mode;
        }
        throw new Exception("Invalid for value enum " + AppUtils.class.getName() + ": " + i);
    }

    /**
     * Reads an object header and returns the absolute end offset of the object's payload. The
     * header's low 16 bits, taken by the char cast, must equal a fixed marker. The size comes from
     * readSize, possibly from a following int. Example: a payload starting at 12 with size 40 ends
     * at 52, which is accepted when dataSize is at least 52.
     */
    public static int readObjectHeader(Parcel parcel) {
        int header = parcel.readInt();
        int size = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if ((char) header != '\u4f45') {
            throw new ParcelReadException("Expected object header. Got 0x".concat(String.valueOf(Integer.toHexString(header))), parcel);
        }
        int end = size + dataPosition;
        // end >= dataPosition rejects a negative size and a sum that wrapped past the int range.
        // end <= dataSize keeps the object inside the parcel.
        if (end >= dataPosition && end <= parcel.dataSize()) {
            return end;
        }
        StringBuilder sb = new StringBuilder(String.valueOf(dataPosition).length() + 32 + String.valueOf(end).length());
        sb.append("Size read is invalid start=");
        sb.append(dataPosition);
        sb.append(" end=");
        sb.append(end);
        throw new ParcelReadException(sb.toString(), parcel);
    }

    /**
     * A zero-size field returns null without consuming anything. Otherwise the creator reads the
     * object and the position is then set to start + size. The parcel thus lands on the next field
     * even if the creator read fewer bytes than declared.
     */
    public static Parcelable readParcelable(Parcel parcel, int i, Parcelable.Creator creator) {
        int size = readSize(parcel, i);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Parcelable parcelable = (Parcelable) creator.createFromParcel(parcel);
        parcel.setDataPosition(dataPosition + size);
        return parcelable;
    }

    public static Object[] readTypedArray(Parcel parcel, int i, Parcelable.Creator creator) {
        int size = readSize(parcel, i);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        // createTypedArray reads its own element count from the parcel. The declared size still
        // decides where the next field begins.
        Object[] typedArray = parcel.createTypedArray(creator);
        parcel.setDataPosition(dataPosition + size);
        return typedArray;
    }

    public static ArrayList readTypedList(Parcel parcel, int i, Parcelable.Creator creator) {
        int size = readSize(parcel, i);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        // Same pattern as readTypedArray, building an ArrayList through createTypedArrayList.
        ArrayList typedList = parcel.createTypedArrayList(creator);
        parcel.setDataPosition(dataPosition + size);
        return typedList;
    }

    public static String readString(Parcel parcel, int i) {
        int size = readSize(parcel, i);
        int dataPosition = parcel.dataPosition();
        // A declared size of 0 reads as an absent string, so the result is null rather than an
        // empty string.
        if (size == 0) {
            return null;
        }
        String string = parcel.readString();
        parcel.setDataPosition(dataPosition + size);
        return string;
    }

    /**
     * The byte is carried in a full 4-byte int and truncated by the cast, so 0x1FF reads as -1.
     */
    public static byte readByte(Parcel parcel, int i) {
        checkSize(parcel, i, 4);
        return (byte) parcel.readInt();
    }

    public static Bundle readBundle(Parcel parcel, int i) {
        int size = readSize(parcel, i);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        // The Bundle is read at the current position, and the jump to start + size that follows
        // skips any bytes it left unread.
        Bundle bundle = parcel.readBundle();
        parcel.setDataPosition(dataPosition + size);
        return bundle;
    }

    public static byte[] readByteArray(Parcel parcel, int i) {
        int size = readSize(parcel, i);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        byte[] byteArray = parcel.createByteArray();
        parcel.setDataPosition(dataPosition + size);
        return byteArray;
    }

    public static int readInt(Parcel parcel, int i) {
        checkSize(parcel, i, 4);
        return parcel.readInt();
    }

    /**
     * Layout: an int count, then that many byte arrays, each read by createByteArray. A negative
     * count makes the array allocation throw NegativeArraySizeException.
     */
    public static byte[][] readByteArrays(Parcel parcel, int i) {
        int size = readSize(parcel, i);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        int count = parcel.readInt();
        byte[][] arrays = new byte[count][];
        for (int k = 0; k < count; k++) {
            arrays[k] = parcel.createByteArray();
        }
        parcel.setDataPosition(dataPosition + size);
        return arrays;
    }

    public static int[] readIntArray(Parcel parcel, int i) {
        int size = readSize(parcel, i);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        int[] intArray = parcel.createIntArray();
        parcel.setDataPosition(dataPosition + size);
        return intArray;
    }

    /**
     * A long needs a declared size of exactly 8 bytes.
     */
    public static long readLong(Parcel parcel, int i) {
        checkSize(parcel, i, 8);
        return parcel.readLong();
    }

    /**
     * Renders bytes as a C-style escaped string. Quote, apostrophe and backslash get a backslash,
     * and bytes 7 to 13 get letter escapes. Other printable ASCII passes through, and the rest
     * become three-digit octal escapes.
     */
    public static String escapeBytes(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length);
        for (int i = 0; i < bytes.length; i++) {
            byte b = bytes[i];
            if (b == 34) {
                sb.append("\\\"");
            } else if (b == 39) {
                sb.append("\\'");
            } else if (b != 92) {
                switch (b) {
                    case 7:
                        sb.append("\\a");
                        break;
                    case 8:
                        sb.append("\\b");
                        break;
                    case 9:
                        sb.append("\\t");
                        break;
                    case 10:
                        sb.append("\\n");
                        break;
                    case 11:
                        sb.append("\\v");
                        break;
                    case 12:
                        sb.append("\\f");
                        break;
                    case 13:
                        sb.append("\\r");
                        break;
                    default:
                        // Java bytes are signed, so values 128 to 255 arrive negative and take
                        // this branch along with the control bytes.
                        if (b < 32 || b > 126) {
                            // Octal escape for non-printable bytes
                            sb.append('\\');
                            // The digits come from the int-promoted byte, masked to 2, 3 and 3
                            // bits. Example: byte -1 gives digits 3, 7, 7, written as \377. Byte 0
                            // gives \000.
                            sb.append((char) (((b >>> 6) & 3) + 48));
                            sb.append((char) (((b >>> 3) & 7) + 48));
                            sb.append((char) ((b & 7) + 48));
                        } else {
                            sb.append((char) b);
                        }
                }
            } else {
                sb.append("\\\\");
            }
        }
        return sb.toString();
    }

    /**
     * A float also needs a declared size of exactly 4.
     */
    public static float readFloat(Parcel parcel, int i) {
        checkSize(parcel, i, 4);
        return parcel.readFloat();
    }

    /**
     * Draws the temperature onboarding page. It is a centered column of a bold 26sp title and two
     * 18sp paragraphs, separated by 20-unit spacers and set in AppFonts.MAIN.
     */
    public static final void ComposeTemperatureScreen(int i, UiComposer composer) {
        composer.startRestartGroup(1223739686);
        // The content is composed only when shouldExecute allows it. Its second argument is true
        // whenever i is non-zero, and otherwise the whole group is skipped.
        if (composer.shouldExecute(i & 1, i != 0)) {
            UiModifier modifier = PaddingModifiers.paddingSymmetric(
                    SizeModifiers.widthIn(SizeModifiers.wrapContent(SizeModifiers.FILL_MAX_SIZE), 500.0F, 11), 24.0F, 0.0F, 2);
            HorizontalAlignment alignment = Alignments.CENTER_HORIZONTALLY;
            ColumnPolicy policy = ColumnLayout.measurePolicy(Arrangements.CENTER, alignment, composer, 54);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            UiModifier materialized = ComposeUi.materialize(composer, modifier);
            // Emits the column's layout node, created while inserting and reused otherwise. The
            // measure policy, composition locals, key hash and modifier are then applied to it in
            // that order.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodeFactory.CREATE);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(NodeSetters.SET_MEASURE_POLICY, composer, policy);
            NodeUpdater.set(NodeSetters.SET_LOCAL_MAP, composer, localMap);
            NodeUpdater.set(NodeSetters.SET_KEY_HASH, composer, Integer.valueOf(keyHash));
            NodeUpdater.updateKeyHash(composer);
            NodeUpdater.set(NodeSetters.SET_MODIFIER, composer, materialized);
            String title = UiResources.stringResource(R.string.measure_room_temperature_accurately, composer);
            TypefaceFamily font = AppFonts.MAIN;
            FontWeightValue bold = FontWeightValue.BOLD;
            TextViews.text(title, null, 0L, TextUnits.sp(26), bold, font, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null,
                    composer, 1597440, 0, 260910);
            BaseModifier base = BaseModifier.INSTANCE;
            Spacers.spacer(composer, SizeModifiers.height(base, 20.0F));
            TextViews.text(UiResources.stringResource(R.string.your_phone_has_a_built_in_temperature_sensor, composer), null, 0L,
                    TextUnits.sp(18), null, font, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 261998);
            Spacers.spacer(composer, SizeModifiers.height(base, 20.0F));
            TextViews.text(UiResources.stringResource(R.string.indoor_tips, composer), null, 0L, TextUnits.sp(18), null, font, 0L,
                    null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 261998);
            // Closes the node opened by startReusableNode above.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        // When a restart scope comes back, a lambda capturing i is stored as its update block.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new IntRestartLambda(i, (byte) 17);
        }
    }

    /**
     * Shows one onboarding page chosen by index i. 0 is the welcome screen, 1 the temperature
     * screen, and any other value the location page, which receives pageState and onChoice.
     */
    public static final void ComposeOnboardingPage(int i, PageState pageState, Function0<Object> onChoice, UiComposer composer, int i1) {
        composer.startRestartGroup(981729524);
        int changed;
        // i1 carries the caller's change flags, three bits per parameter after bit 0. When a
        // parameter's bits are zero its state is unknown, so it is compared here: 4, 32 or 256
        // mark it changed, and 2, 16 or 128 unchanged.
        if ((i1 & 6) == 0) {
            changed = (composer.changedInt(i) ? 4 : 2) | i1;
        } else {
            changed = i1;
        }
        if ((i1 & 0x30) == 0) {
            changed |= composer.changed(pageState) ? 32 : 16;
        }
        if ((i1 & 0x180) == 0) {
            changed |= composer.changedInstance(onChoice) ? 256 : 128;
        }
        // 0x93 keeps bit 0 plus one bit of each parameter. The value 146 (2 + 16 + 128) means
        // every parameter is unchanged and bit 0 is clear, which is the only case where the second
        // argument is false.
        if (composer.shouldExecute(changed & 1, (changed & 0x93) != 146)) {
            switch (i) {
                case 0:
                    composer.startReplaceGroup(-1450728575);
                    ComposeWelcomeScreen(0, composer);
                    composer.end(false);
                    break;
                case 1:
                    composer.startReplaceGroup(-1450727712);
                    ComposeTemperatureScreen(0, composer);
                    composer.end(false);
                    break;
                default:
                    composer.startReplaceGroup(-1450726705);
                    // Shifting right by 3 drops i's flags, so the flags of pageState and onChoice
                    // sit where the callee reads its first two parameters. 0x7e keeps those six
                    // bits.
                    ComposeLocationPermission(pageState, onChoice, composer, changed >> 3 & 0x7e);
                    composer.end(false);
                    break;
            }
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new PageRestartLambda(i, pageState, onChoice, i1);
        }
    }

    /**
     * Hosts the onboarding pager. i2 is a defaults mask: value 1 makes the start page 0, and
     * values 2 and 4 replace action and secondAction with remembered default lambdas. It remembers
     * the pager state (restorable through PagerState.SAVER), a coroutine scope, a scroll callback,
     * one PageState per page and a set of visited pages. These go to the scaffold's top bar and
     * content lambdas.
     */
    public static final void ComposeOnboarding(int i, Function0<Object> action, Function0<Object> secondAction, UiComposer composer,
            int i1, int i2) {
        composer.startRestartGroup(-121882878);
        int defaultPage = i2 & 1;
        int changed;
        // A defaulted parameter gets both flag bits set (6, 0x30 or 0x180) instead of being
        // compared.
        if (defaultPage != 0) {
            changed = i1 | 6;
        } else if ((i1 & 6) == 0) {
            changed = i1 | (composer.changedInt(i) ? 4 : 2);
        } else {
            changed = i1;
        }
        int defaultAction = i2 & 2;
        Function0<Object> actionValue;
        if (defaultAction != 0) {
            changed |= 0x30;
            actionValue = action;
        } else {
            actionValue = action;
            changed |= composer.changedInstance(action) ? 32 : 16;
        }
        int defaultSecondAction = i2 & 4;
        Function0<Object> secondActionValue;
        if (defaultSecondAction != 0) {
            changed |= 0x180;
            secondActionValue = secondAction;
        } else {
            secondActionValue = secondAction;
            changed |= composer.changedInstance(secondAction) ? 256 : 128;
        }
        if (composer.shouldExecute(changed & 1, (changed & 0x93) != 146)) {
            if (defaultPage != 0) {
                i = 0;
            }
            EmptySlot empty = ComposerSlots.EMPTY;
            if (defaultAction != 0) {
                Object obj = composer.rememberedValue();
                if (obj == empty) {
                    obj = new DefaultLambda((byte) 24);
                    composer.updateRememberedValue(obj);
                }
                actionValue = (Function0<Object>) obj;
            }
            if (defaultSecondAction != 0) {
                Object obj = composer.rememberedValue();
                if (obj == empty) {
                    obj = new DefaultLambda((byte) 26);
                    composer.updateRememberedValue(obj);
                }
                secondActionValue = (Function0<Object>) obj;
            }
            // The page count lambda is created once and reused. That same object is set into
            // pagerState.pageCountState on every pass.
            Object pageCountObj = composer.rememberedValue();
            if (pageCountObj == empty) {
                pageCountObj = new DefaultLambda((byte) 27);
                composer.updateRememberedValue(pageCountObj);
            }
            Function0<Object> pageCount = (Function0<Object>) pageCountObj;
            int stateChanged = changed & 0xe | 0x180;
            PagerConfig config = PagerConfigs.DEFAULT;
            Object[] inputs = new Object[0];
            StateSaver saver = PagerState.SAVER;
            // For the start page's flags, 0 (unknown) compares i with changedInt, 4 counts as
            // changed, and 2 or 6 count as unchanged. Example: flags 0 give 0 ^ 6 = 6 > 4, so
            // changedInt(i) decides. changedFloat(0.0F) is always evaluated through the | and can
            // also force a new factory.
            boolean initChanged = ((stateChanged & 0xe ^ 6) > 4 && composer.changedInt(i) || (stateChanged & 6) == 4)
                    | composer.changedFloat(0.0F);
            Object factory = composer.rememberedValue();
            if (initChanged || factory == empty) {
                factory = new PagerStateFactory(i, pageCount);
                composer.updateRememberedValue(factory);
            }
            PagerState pagerState = (PagerState) Saveables.rememberSaveableWithSaver(inputs, saver, (Function0<Object>) factory,
                    composer, 0);
            // The page count provider is set again on each pass.
            pagerState.pageCountState.setValue(pageCount);
            Object scopeObj = composer.rememberedValue();
            if (scopeObj == empty) {
                scopeObj = Effects.createCompositionScope(composer);
                composer.updateRememberedValue(scopeObj);
            }
            CompositionScope coroutineScope = (CompositionScope) scopeObj;
            boolean scrollChanged = composer.changedInstance(coroutineScope) | composer.changed(pagerState);
            Object scrollObj = composer.rememberedValue();
            if (scrollChanged || scrollObj == empty) {
                scrollObj = new ScopeLambda(coroutineScope, pagerState, (byte) 24);
                composer.updateRememberedValue(scrollObj);
            }
            Function1<Object, Object> scrollToPage = (Function1<Object, Object>) scrollObj;
            boolean firstPage;
            // firstPage drives both the back handler, which is disabled on page 0, and the top
            // bar.
            if (pagerState.currentPage() == 0) {
                firstPage = true;
            } else {
                firstPage = false;
            }
            Object pagesObj = composer.rememberedValue();
            // The page list is sized once, from pageCount() on the first pass, and reused after
            // that.
            if (pagesObj == empty) {
                int n = pagerState.pageCount();
                ArrayList pageStates = new ArrayList<>(n);
                for (int k = 0; k < n; k++) {
                    pageStates.add(new PageState());
                }
                composer.updateRememberedValue(pageStates);
                pagesObj = pageStates;
            }
            List pages = (List) pagesObj;
            Object visitedObj = composer.rememberedValue();
            if (visitedObj == empty) {
                visitedObj = new LinkedHashSet<>();
                composer.updateRememberedValue(visitedObj);
            }
            Set visited = (Set) visitedObj;
            // Back navigation is handled only away from the first page. The remembered BackLambda
            // receives scrollToPage and pagerState.
            boolean backEnabled = !firstPage;
            boolean backChanged = composer.changed(scrollToPage) | composer.changed(pagerState);
            Object backObj = composer.rememberedValue();
            if (backChanged || backObj == empty) {
                backObj = new BackLambda(scrollToPage, pagerState, (byte) 1);
                composer.updateRememberedValue(backObj);
            }
            ComposeUi.backHandler(backEnabled, (Function0<Object>) backObj, composer, 0, 0);
            // The scaffold receives two lambdas, each wrapped by ComposableLambdas.remember under
            // a fixed key. The top bar gets the pager state, the scroll callback and firstPage.
            // The content gets the pages, both actions, the visited set and the scroll callback.
            ScreenScaffolds.scaffold(null,
                    ComposableLambdas.remember(1113304510, new TopBarContent(pagerState, scrollToPage, firstPage), composer),
                    null, null, null, 0, 0L, 0L, null,
                    ComposableLambdas.remember(1798453395,
                            new ScreenContentLambda(pagerState, pages, actionValue, secondActionValue, visited, scrollToPage, (byte) 1),
                            composer),
                    composer, 805306416);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The restart lambda captures i and the actions as resolved above, together with the
            // original i1 and i2.
            restartScope.updateBlock = new PagerRestartLambda(i, actionValue, secondActionValue, i1, i2);
        }
    }

    /**
     * Draws one selectable option as a full-width card with 24-unit rounded corners, holding the
     * label and onClick. It is outlined by a 2-unit border in the primary colour only when
     * selected.
     */
    public static final void ComposeOptionRow(String label, boolean selected, Function0<Object> onClick, UiComposer composer, int i) {
        composer.startRestartGroup(-797187652);
        // Unlike the other functions here, all three parameters are compared unconditionally,
        // whatever i says.
        int changed = i | (composer.changed(label) ? 4 : 2) | (composer.changedBoolean(selected) ? 32 : 16)
                | (composer.changedInstance(onClick) ? 256 : 128);
        if (composer.shouldExecute(changed & 1, (changed & 0x93) != 146)) {
            ColumnPolicy policy = ColumnLayout.measurePolicy(Arrangements.TOP, Alignments.START, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            UiModifier materialized = ComposeUi.materialize(composer, BaseModifier.INSTANCE);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodeFactory.CREATE);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(NodeSetters.SET_MEASURE_POLICY, composer, policy);
            NodeUpdater.set(NodeSetters.SET_LOCAL_MAP, composer, localMap);
            NodeUpdater.set(NodeSetters.SET_KEY_HASH, composer, Integer.valueOf(keyHash));
            NodeUpdater.updateKeyHash(composer);
            NodeUpdater.set(NodeSetters.SET_MODIFIER, composer, materialized);
            FillModifier fill = SizeModifiers.FILL_MAX_WIDTH;
            RoundedShape shape = Shapes.rounded(24.0F);
            Border border;
            // Each branch opens and closes its own replace group with a distinct key, so the
            // selected and unselected paths occupy separate groups.
            if (selected) {
                composer.startReplaceGroup(-78152217);
                border = Borders.border(2.0F, ((AppColors) composer.consume(AppColorLocals.LOCAL_COLORS)).primary);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1872305579);
                composer.end(false);
                border = null;
            }
            ComposeUi.card(fill, shape, null, null, border,
                    ComposableLambdas.remember(-1879406684, new OptionRowContent(onClick, label, (byte) 1), composer),
                    composer, 196614, 12);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new OptionRowRestartLambda(label, selected, onClick, i, (byte) 3);
        }
    }

    /**
     * Draws the location page. It keeps a saveable LocationChoice, null until one is picked, and
     * reports through pageState.canContinue whether a choice exists. It shows a title, an
     * explanation and two option rows: one for the current location and one for picking later.
     */
    public static final void ComposeLocationPermission(PageState pageState, Function0<Object> onChoice, UiComposer composer, int i) {
        composer.startRestartGroup(-753756138);
        int changed;
        if ((i & 6) == 0) {
            changed = i | (composer.changed(pageState) ? 4 : 2);
        } else {
            changed = i;
        }
        // With only two parameters, the skip test uses 0x13 and 18 (2 + 16) instead of 0x93 and
        // 146.
        int allChanged = (i & 0x30) == 0 ? changed | (composer.changedInstance(onChoice) ? 32 : 16) : changed;
        if (composer.shouldExecute(allChanged & 1, (allChanged & 0x13) != 18)) {
            Object[] inputs = new Object[0];
            Object initial = composer.rememberedValue();
            EmptySlot empty = ComposerSlots.EMPTY;
            if (initial == empty) {
                initial = new DefaultLambda((byte) 25);
                composer.updateRememberedValue(initial);
            }
            MutableValue choice = (MutableValue) Saveables.rememberSaveable(inputs, (Function0<Object>) initial, composer);
            // canContinue is written on every pass of the content, from the current choice.
            boolean chosen = (LocationChoice) choice.getValue() != null;
            pageState.canContinue.setValue(chosen);
            UiModifier modifier = PaddingModifiers.paddingSymmetric(
                    SizeModifiers.widthIn(SizeModifiers.wrapContent(SizeModifiers.FILL_MAX_SIZE), 500.0F, 11), 24.0F, 0.0F, 2);
            HorizontalAlignment alignment = Alignments.CENTER_HORIZONTALLY;
            ColumnPolicy policy = ColumnLayout.measurePolicy(Arrangements.CENTER, alignment, composer, 54);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            UiModifier materialized = ComposeUi.materialize(composer, modifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodeFactory.CREATE);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(NodeSetters.SET_MEASURE_POLICY, composer, policy);
            NodeUpdater.set(NodeSetters.SET_LOCAL_MAP, composer, localMap);
            NodeUpdater.set(NodeSetters.SET_KEY_HASH, composer, Integer.valueOf(keyHash));
            NodeUpdater.updateKeyHash(composer);
            NodeUpdater.set(NodeSetters.SET_MODIFIER, composer, materialized);
            String title = UiResources.stringResource(R.string.weather_for_your_exact_location, composer);
            TypefaceFamily font = AppFonts.MAIN;
            FontWeightValue bold = FontWeightValue.BOLD;
            TextViews.text(title, null, 0L, TextUnits.sp(26), bold, font, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null,
                    composer, 1597440, 0, 260910);
            BaseModifier base = BaseModifier.INSTANCE;
            Spacers.spacer(composer, SizeModifiers.height(base, 20.0F));
            TextViews.text(UiResources.stringResource(R.string.we_use_ai, composer), null, 0L, TextUnits.sp(18), null, font, 0L,
                    null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 261998);
            Spacers.spacer(composer, SizeModifiers.height(base, 30.0F));
            String currentLabel = UiResources.stringResource(R.string.use_my_current_location, composer);
            boolean currentSelected = (LocationChoice) choice.getValue() == LocationChoice.CURRENT_LOCATION;
            // (allChanged & 0x70) == 32 means onChoice was flagged as changed. The
            // current-location handler is also rebuilt when the choice state object changes.
            boolean currentChanged = (allChanged & 0x70) == 32 | composer.changed(choice);
            Object currentClick = composer.rememberedValue();
            if (currentChanged || currentClick == empty) {
                // This handler receives both onChoice and the choice state. The later option's
                // ChoiceSetter below receives only the choice state.
                currentClick = new ChoiceLambda(onChoice, choice, (byte) 28);
                composer.updateRememberedValue(currentClick);
            }
            ComposeOptionRow(currentLabel, currentSelected, (Function0<Object>) currentClick, composer, 0);
            Spacers.spacer(composer, SizeModifiers.height(base, 14.0F));
            String laterLabel = UiResources.stringResource(R.string.i_ll_pick_a_location_manually, composer);
            boolean laterSelected = (LocationChoice) choice.getValue() == LocationChoice.CHOOSE_LATER;
            boolean laterChanged = composer.changed(choice);
            Object laterClick = composer.rememberedValue();
            if (laterChanged || laterClick == empty) {
                laterClick = new ChoiceSetter(choice, (byte) 16);
                composer.updateRememberedValue(laterClick);
            }
            ComposeOptionRow(laterLabel, laterSelected, (Function0<Object>) laterClick, composer, 0);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new PermissionRestartLambda((byte) 8, i, pageState, onChoice);
        }
    }

    /**
     * Rejects primitive Classes through Checks.failRequirement. Every other Type passes.
     */
    public static void checkNotPrimitive(Type type) {
        if ((type instanceof Class) && ((Class) type).isPrimitive()) {
            Checks.failRequirement("Primitive type is not allowed");
        }
    }

    /**
     * Converts a Type to this file's own implementations where one exists. Array Classes are
     * rebuilt as nested generic arrays: String[][] becomes
     * GenericArrayTypeImpl(GenericArrayTypeImpl(String.class)). Non-array Classes and type
     * variables are returned as they are.
     */
    public static Type toParameterized(Type type) {
        if (type instanceof Class) {
            Class cls = (Class) type;
            return cls.isArray() ? new GenericArrayTypeImpl(toParameterized(cls.getComponentType())) : cls;
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) type;
            return new ParameterizedTypeImpl(parameterizedType.getOwnerType(), (Class) parameterizedType.getRawType(),
                    parameterizedType.getActualTypeArguments());
        }
        if (type instanceof GenericArrayType) {
            return new GenericArrayTypeImpl(((GenericArrayType) type).getGenericComponentType());
        }
        if (!(type instanceof WildcardType)) {
            return type;
        }
        WildcardType wildcardType = (WildcardType) type;
        return new WildcardTypeImpl(wildcardType.getUpperBounds(), wildcardType.getLowerBounds());
    }

    /**
     * Erases a Type to a Class. A type variable becomes Object, and a wildcard becomes the erasure
     * of its first upper bound. A generic array becomes an array Class, made by allocating a
     * zero-length array of the erased component. Example: List<String>[] gives List[].class.
     */
    public static Class getRawType(Type type) {
        if (type instanceof Class) {
            return (Class) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class) ((ParameterizedType) type).getRawType();
        }
        if (type instanceof GenericArrayType) {
            return Array.newInstance(getRawType(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
        }
        if (type instanceof TypeVariable) {
            return Object.class;
        }
        if (type instanceof WildcardType) {
            return getRawType(((WildcardType) type).getUpperBounds()[0]);
        }
        ErrorHelper.throwIllegalArgument("Expected a Class, ParameterizedType, or GenericArrayType, but <", type,
                "> is of type ", type == null ? "null" : type.getClass().getName());
        return null;
    }

    /**
     * Resolves how type, seen from cls, instantiates supertype. Example: with type
     * ArrayList<String>, cls ArrayList and supertype List, resolveSupertype finds List<E> among
     * ArrayList's generic interfaces. resolveType then maps E to String, giving List<String>. A
     * wildcard type is first replaced by its first upper bound. cls must be supertype or a subtype
     * of it, otherwise IllegalArgumentException is thrown.
     */
    public static Type resolveTypeArgument(Type type, Class cls, Class supertype) {
        Type resolved = type;
        if (type instanceof WildcardType) {
            resolved = ((WildcardType) type).getUpperBounds()[0];
        }
        if (!supertype.isAssignableFrom(cls)) {
            throw new IllegalArgumentException(cls + " is not the same as or a subtype of " + supertype);
        }
        Type typeResolveSupertype = resolveSupertype(resolved, cls, supertype);
        // Each call gets a fresh visited map, so cached variable resolutions last only for this
        // one resolution.
        return resolveType(resolved, cls, typeResolveSupertype, new HashMap<>());
    }

    /**
     * Maps each of the nine primitive Classes, void included, to its wrapper class. Any other
     * Class comes back unchanged.
     */
    public static Class boxedType(Class cls) {
        Class result = cls;
        if (cls == int.class) {
            return Integer.class;
        }
        if (cls == float.class) {
            return Float.class;
        }
        if (cls == byte.class) {
            return Byte.class;
        }
        if (cls == double.class) {
            return Double.class;
        }
        if (cls == long.class) {
            return Long.class;
        }
        if (cls == char.class) {
            return Character.class;
        }
        if (cls == boolean.class) {
            return Boolean.class;
        }
        if (cls == short.class) {
            return Short.class;
        }
        return cls == void.class ? Void.class : result;
    }

    // In France and Switzerland the first geocoder result is not reliable, so the one closest to the coordinates is used
    public static final Address pickNearestAddress(List list, LatLng latLng) {
        // list must not be empty, because its first address decides the country. The code is
        // upper-cased with Locale.ROOT so a lowercase code still matches.
        List countries = CollectionsHelper.listOf(new String[]{"FR", "CH"});
        String countryCode = ((Address) list.get(0)).getCountryCode();
        String upperCode;
        if (countryCode != null) {
            upperCode = countryCode.toUpperCase(Locale.ROOT);
            upperCode.getClass();
        } else {
            upperCode = null;
        }
        if (CollectionExtensions.contains((Iterable) countries, upperCode)) {
            Iterator it = ((Iterable) list).iterator();
            if (it.hasNext()) {
                // A single address is returned as it is. Otherwise each further address replaces
                // nearest only when strictly closer to latLng, so ties keep the earlier one.
                Object nearest = it.next();
                if (it.hasNext()) {
                    Address address = (Address) nearest;
                    float[] results = new float[1];
                    // Location.distanceBetween writes the distance in meters into results[0].
                    Location.distanceBetween(latLng.latitude, latLng.longitude, address.getLatitude(), address.getLongitude(),
                            results);
                    float minDistance = results[0];
                    do {
                        Object next = it.next();
                        Address candidate = (Address) next;
                        float[] candidateResults = new float[1];
                        Location.distanceBetween(latLng.latitude, latLng.longitude, candidate.getLatitude(),
                                candidate.getLongitude(), candidateResults);
                        float distance = candidateResults[0];
                        if (Float.compare(minDistance, distance) > 0) {
                            nearest = next;
                            minDistance = distance;
                        }
                    } while (it.hasNext());
                }
                return (Address) nearest;
            }
            Exceptions.throwNoSuchElement();
            return null;
        }
        // Outside those countries, the first geocoder result is used.
        return (Address) list.get(0);
    }

    /**
     * Wraps message in a StatusResult whose IntBounds are all zero.
     */
    public static StatusResult createStatus(int code, String message) {
        return new StatusResult(new IntBounds(0, 0, 0, 0), message);
    }

    /**
     * Sets alpha to 1 when visible and 0 otherwise.
     */
    public static final UiModifier withVisibility(Modifier modifier, boolean visible) {
        return GraphicsModifiers.alpha(modifier, visible ? 1.0F : 0.0F);
    }

    /**
     * Builds a readable place label. The locality comes from the address itself, or else from the
     * address piece that holds the postal code. The parts, taken from sub-locality, locality,
     * admin areas and country, are filtered and joined with ", ". They are paired with the
     * upper-case country code, which is empty when absent. A null address or an empty part list
     * falls back to formatCoordinates.
     */
    public static final LocationLabel formatAddressLocation(Address address, LatLng latLng) {
        if (address != null) {
            ArrayList parts = new ArrayList<>();
            String locality = address.getLocality();
            String upperCode = "";
            LocationLabel label = null;
            if (locality == null) {
                // Without a locality, derive one from the address line that holds the postal code
                String postalCode = address.getPostalCode();
                if (postalCode != null && postalCode.length() != 0) {
                    // All address lines, from 0 to getMaxAddressLineIndex inclusive, are joined
                    // with commas and split again, so a line holding several comma-separated
                    // pieces yields each piece. Example: lines "A, 1000 B" and "C" give the
                    // segments "A", "1000 B" and "C".
                    ArrayList lines = new ArrayList<>();
                    int maxAddressLineIndex = address.getMaxAddressLineIndex();
                    if (maxAddressLineIndex >= 0) {
                        int i = 0;
                        while (true) {
                            String addressLine = address.getAddressLine(i);
                            addressLine.getClass();
                            lines.add(addressLine);
                            if (i == maxAddressLineIndex) {
                                break;
                            }
                            i++;
                        }
                    }
                    Iterable segments = (Iterable) TextExtensions.split(
                            CollectionExtensions.joinToString(lines, ",", null, null, 0, null, 62), new String[]{","}, 6);
                    ArrayList trimmed = new ArrayList<>(IterableExtensions.sizeOrDefault(segments, 10));
                    for (String segment : (Iterable<String>) segments) {
                        trimmed.add(TextExtensions.trim(segment).toString());
                    }
                    int size = trimmed.size();
                    int i = 0;
                    Object match;
                    // Finds the first trimmed segment containing the postal code. If none does,
                    // locality ends up null.
                    do {
                        if (i >= size) {
                            match = null;
                            break;
                        }
                        match = trimmed.get(i);
                        i++;
                    } while (!TextExtensions.contains((String) match, postalCode, false));
                    String segmentWithCode = (String) match;
                    if (segmentWithCode != null) {
                        // The postal code is cut out and the rest trimmed, so "1000 B" becomes
                        // "B". If nothing is left, locality becomes null.
                        locality = TextExtensions.trim(TextReplacements.replace(segmentWithCode, postalCode, "")).toString();
                        if (locality.length() > 0) {
                            // Reduces a repeated name followed by a number to the name itself
                            Pattern pattern = Pattern.compile("^([\\p{L}\\p{N}-]+)-\\1\\s\\d+$");
                            Matcher matcher = pattern.matcher(locality);
                            matcher.getClass();
                            // Example: "B-B 2" matches with group 1 "B", so the locality becomes
                            // "B". A string without that shape is kept as it is.
                            RegexMatch regexMatch = RegexHelper.findMatch(matcher, 0, locality);
                            if (regexMatch != null) {
                                locality = TextExtensions.trim((String) ((GroupValues) regexMatch.groupValues()).get(1)).toString();
                            }
                        } else {
                            locality = null;
                        }
                    } else {
                        locality = null;
                    }
                } else {
                    locality = null;
                }
            }
            // With both sub-locality and locality, those two are used, and with neither, the
            // sub-admin and admin areas. With only one of them, that one is used plus the admin
            // area, or the sub-admin area when the admin area is null. The country name is
            // appended in every case.
            if (address.getSubLocality() != null && locality != null) {
                parts.add(address.getSubLocality());
                parts.add(locality);
            } else if (address.getSubLocality() == null && locality == null) {
                parts.add(address.getSubAdminArea());
                parts.add(address.getAdminArea());
            } else {
                parts.add(locality == null ? address.getSubLocality() : locality);
                String adminArea = address.getAdminArea();
                parts.add(adminArea == null ? address.getSubAdminArea() : adminArea);
            }
            parts.add(address.getCountryName());
            // Drops the parts matched by the SimpleLambda predicate before the join.
            MutableCollections.removeAll(parts, new SimpleLambda((byte) 1));
            if (!parts.isEmpty()) {
                String strJoin = TextUtils.join(", ", parts);
                strJoin.getClass();
                String countryCode = address.getCountryCode();
                if (countryCode != null) {
                    upperCode = countryCode.toUpperCase(Locale.ROOT);
                    upperCode.getClass();
                }
                label = new LocationLabel(strJoin, upperCode);
            }
            if (label != null) {
                return label;
            }
        }
        return formatCoordinates(latLng);
    }

    /**
     * Formats with Locale.US so the decimal separator is a dot, at one decimal: 10.26 and -3.71
     * give "10.3, -3.7". Test runs get "###" instead. The country code is left empty.
     */
    public static final LocationLabel formatCoordinates(LatLng latLng) {
        String str = DemoLocations.isTestRun ? "###"
                : String.format(Locale.US, "%.1f, %.1f",
                        Arrays.copyOf(new Object[]{Double.valueOf(latLng.latitude), Double.valueOf(latLng.longitude)}, 2));
        return new LocationLabel(str, "");
    }

    /**
     * Finds the generic form in which cls extends or implements cls2, for example List<E> for
     * ArrayList and List. Interfaces are searched first, recursing into a super-interface
     * assignable to cls2. Superclasses are then walked up to Object. If cls2 == cls, type comes
     * back unchanged, and with no match, cls2 itself is returned.
     */
    public static Type resolveSupertype(Type type, Class cls, Class cls2) {
        if (cls2 == cls) {
            return type;
        }
        if (cls2.isInterface()) {
            Class<?>[] interfaces = cls.getInterfaces();
            int length = interfaces.length;
            for (int i = 0; i < length; i++) {
                if (interfaces[i] == cls2) {
                    return cls.getGenericInterfaces()[i];
                }
                // Recursion continues from that interface's generic declaration, so the result's
                // type variables are those of the type that names cls2 directly.
                if (cls2.isAssignableFrom(interfaces[i])) {
                    return resolveSupertype(cls.getGenericInterfaces()[i], interfaces[i], cls2);
                }
            }
        }
        if (!cls.isInterface()) {
            while (cls != Object.class) {
                Class<?> superclass = cls.getSuperclass();
                if (superclass == cls2) {
                    return cls.getGenericSuperclass();
                }
                if (cls2.isAssignableFrom(superclass)) {
                    return resolveSupertype(cls.getGenericSuperclass(), superclass, cls2);
                }
                cls = superclass;
            }
        }
        return cls2;
    }

    /**
     * Replaces type variables in toResolve with what they mean for type, which is seen as cls.
     * Arrays, parameterized types and wildcards are rebuilt only when a part actually changed, so
     * unchanged inputs come back as the same object. visited caches results per variable. A
     * variable still being resolved (void.class) resolves to itself, which ends cycles.
     */
    public static Type resolveType(Type type, Class cls, Type toResolve, HashMap visited) {
        TypeVariable firstVariable = null;
        TypeVariable variable;
        resolve:
        do {
            // One pass of the loop handles one step. A non-variable is resolved once and breaks
            // out. A variable is replaced by its matching actual argument, and the loop repeats on
            // that argument.
            boolean isVariable = toResolve instanceof TypeVariable;
            int i = 0;
            if (!isVariable) {
                if (toResolve instanceof Class) {
                    Class rawClass = (Class) toResolve;
                    if (rawClass.isArray()) {
                        Class componentType = rawClass.getComponentType();
                        Type resolvedComponent = resolveType(type, cls, componentType, visited);
                        // A plain array Class is kept as the Class when its component did not
                        // change, and otherwise rebuilt as a generic array.
                        if (Objects.equals(componentType, resolvedComponent)) {
                            toResolve = rawClass;
                            break;
                        }
                        toResolve = new GenericArrayTypeImpl(resolvedComponent);
                        break;
                    }
                }
                if (toResolve instanceof GenericArrayType) {
                    GenericArrayType arrayType = (GenericArrayType) toResolve;
                    toResolve = arrayType;
                    Type genericComponentType = arrayType.getGenericComponentType();
                    Type resolvedComponent = resolveType(type, cls, genericComponentType, visited);
                    if (!Objects.equals(genericComponentType, resolvedComponent)) {
                        toResolve = new GenericArrayTypeImpl(resolvedComponent);
                    }
                } else if (toResolve instanceof ParameterizedType) {
                    ParameterizedType parameterizedType = (ParameterizedType) toResolve;
                    toResolve = parameterizedType;
                    Type ownerType = parameterizedType.getOwnerType();
                    Type resolvedOwner = resolveType(type, cls, ownerType, visited);
                    boolean ownerUnchanged = Objects.equals(resolvedOwner, ownerType);
                    Type[] actualTypeArguments = parameterizedType.getActualTypeArguments();
                    int length = actualTypeArguments.length;
                    int copied = 0;
                    for (; i < length; i++) {
                        Type resolvedArgument = resolveType(type, cls, actualTypeArguments[i], visited);
                        if (!Objects.equals(resolvedArgument, actualTypeArguments[i])) {
                            if (copied == 0) {
                                // The argument array is cloned at most once, on the first changed
                                // argument, before anything is written into it.
                                actualTypeArguments = (Type[]) actualTypeArguments.clone();
                                copied = 1;
                            }
                            actualTypeArguments[i] = resolvedArgument;
                        }
                    }
                    if (!ownerUnchanged || copied != 0) {
                        Class rawType = (Class) parameterizedType.getRawType();
                        toResolve = new ParameterizedTypeImpl(resolvedOwner, rawType, actualTypeArguments);
                    }
                } else if (toResolve instanceof WildcardType) {
                    WildcardType wildcardType = (WildcardType) toResolve;
                    toResolve = wildcardType;
                    Type[] lowerBounds = wildcardType.getLowerBounds();
                    Type[] upperBounds = wildcardType.getUpperBounds();
                    // With a lower bound, the wildcard is rebuilt as ? super X with an Object
                    // upper bound. Otherwise a single upper bound gives ? extends X. Identity !=
                    // is used, so only a new object counts as a change, and a resolved bound that
                    // is itself a wildcard hands over its bounds.
                    if (lowerBounds.length == 1) {
                        Type resolvedBound = resolveType(type, cls, lowerBounds[0], visited);
                        if (resolvedBound != lowerBounds[0]) {
                            Type[] bounds = resolvedBound instanceof WildcardType
                                    ? ((WildcardType) resolvedBound).getLowerBounds()
                                    : new Type[]{resolvedBound};
                            toResolve = new WildcardTypeImpl(new Type[]{Object.class}, bounds);
                        }
                    } else if (upperBounds.length == 1) {
                        Type resolvedBound = resolveType(type, cls, upperBounds[0], visited);
                        if (resolvedBound != upperBounds[0]) {
                            Type[] bounds = resolvedBound instanceof WildcardType
                                    ? ((WildcardType) resolvedBound).getUpperBounds()
                                    : new Type[]{resolvedBound};
                            toResolve = new WildcardTypeImpl(bounds, AppUtils.EMPTY_TYPES);
                        }
                    }
                }
                break;
            }
            variable = (TypeVariable) toResolve;
            // The cached value is either the finished resolution or void.class while this variable
            // is being resolved further up. In the void.class case, the variable is returned
            // unresolved.
            Type previous = (Type) visited.get(variable);
            // void.class marks a variable whose resolution is in progress
            Class<Void> inProgress = void.class;
            if (previous != null) {
                if (previous == inProgress) {
                    return toResolve;
                }
                return previous;
            }
            visited.put(variable, inProgress);
            // Only the first variable of a chain gets the final result stored at the end. Later
            // variables along the chain keep void.class in visited.
            if (firstVariable == null) {
                firstVariable = variable;
            }
            GenericDeclaration genericDeclaration = variable.getGenericDeclaration();
            Class declaringClass;
            // Variables declared by a method or constructor have no class to map from, so they
            // stay unresolved.
            if (genericDeclaration instanceof Class) {
                declaringClass = (Class) genericDeclaration;
            } else {
                declaringClass = null;
            }
            if (declaringClass != null) {
                // Looks up how cls's hierarchy instantiates the declaring class. Only a
                // ParameterizedType supplies actual arguments; otherwise the variable stays as it
                // is.
                Type supertype = resolveSupertype(type, cls, declaringClass);
                if (supertype instanceof ParameterizedType) {
                    TypeVariable[] typeParameters = declaringClass.getTypeParameters();
                    int length = typeParameters.length;
                    for (; i < length; i++) {
                        if (variable.equals(typeParameters[i])) {
                            toResolve = ((ParameterizedType) supertype).getActualTypeArguments()[i];
                            // continue jumps to the loop test. If the argument is the same
                            // variable, resolution ends there. Otherwise the argument is resolved
                            // in turn, for example a superclass's variable mapped to a variable of
                            // cls and then to a concrete type.
                            continue resolve;
                        }
                    }
                    Exceptions.throwNoSuchElement();
                    return null;
                }
            }
            // Setting toResolve back to variable ends the loop with the variable unresolved.
            toResolve = variable;
        } while (toResolve != variable);
        if (firstVariable != null) {
            visited.put(firstVariable, toResolve);
        }
        return toResolve;
    }

    /**
     * Logs at DEBUG (level 3) when isLoggable allows it for the unprefixed tag, but writes under
     * "cn_" + tag. A trailing Throwable in args is passed to Log.d. The message is formatted with
     * Locale.US when there are args and no Throwable, or more than one arg, and then the Throwable
     * stays among the format args. Example: args (42) formats, while args (ex) alone leaves
     * message as it is.
     */
    public static void logDebug(String tag, String message, Object... args) {
        if (Log.isLoggable(tag, 3)) {
            Throwable th = null;
            if (args.length != 0) {
                Object last = args[args.length - 1];
                if (last instanceof Throwable) {
                    th = (Throwable) last;
                }
            }
            if (th == null && args.length > 0 || args.length > 1) {
                message = String.format(Locale.US, message, args);
            }
            String prefixedTag = "cn_".concat(String.valueOf(tag));
            if (th != null) {
                Log.d(prefixedTag, message, th);
                return;
            }
            Log.d(prefixedTag, message);
        }
    }

    /**
     * Same steps as logDebug, but at VERBOSE (level 2) through Log.v.
     */
    public static void logVerbose(String tag, String message, Object... args) {
        if (Log.isLoggable(tag, 2)) {
            Throwable th = null;
            if (args.length != 0) {
                Object last = args[args.length - 1];
                if (last instanceof Throwable) {
                    th = (Throwable) last;
                }
            }
            if (th == null && args.length > 0 || args.length > 1) {
                message = String.format(Locale.US, message, args);
            }
            String prefixedTag = "cn_".concat(tag);
            if (th != null) {
                Log.v(prefixedTag, message, th);
                return;
            }
            Log.v(prefixedTag, message);
        }
    }

    /**
     * Reads the size from header i and requires it to equal expected. Otherwise it throws
     * ParcelReadException with the size in decimal and hex. Example: header 0x00080005 checked
     * against 4 fails because its size is 8.
     */
    public static void checkSize(Parcel parcel, int i, int expected) {
        int size = readSize(parcel, i);
        if (size == expected) {
            return;
        }
        String hex = Integer.toHexString(size);
        // This only estimates the StringBuilder's starting capacity. It affects allocation, not
        // the message text.
        int capacity = String.valueOf(hex).length()
                + (String.valueOf(expected).length() + 19 + String.valueOf(size).length() + 4) + 1;
        String message = Diagnostics.appendParts(
                new StringBuilder(capacity).append("Expected size ").append(expected).append(" got ").append(size),
                " (0x", hex, ")");
        throw new ParcelReadException(message, parcel);
    }

    /**
     * Same check as checkSize, but for a size that was already read, as readNullableFloat does.
     */
    public static void checkExactSize(Parcel parcel, int size, int expected) {
        if (size == expected) {
            return;
        }
        String hex = Integer.toHexString(size);
        int capacity = String.valueOf(hex).length()
                + (String.valueOf(expected).length() + 19 + String.valueOf(size).length() + 4) + 1;
        String message = Diagnostics.appendParts(
                new StringBuilder(capacity).append("Expected size ").append(expected).append(" got ").append(size),
                " (0x", hex, ")");
        throw new ParcelReadException(message, parcel);
    }

    /**
     * Valid indexes run from 0 to size - 1, so size 0 rejects every index.
     */
    public static void checkIndex(int index, int size) {
        if (index >= 0 && index < size) {
            return;
        }
        Exceptions.throwIndexOutOfBounds(StringHelper.concat("index (", index, ") is out of bound of [0, ", size, ")"));
    }

    public static IBinder readStrongBinder(Parcel parcel, int i) {
        int size = readSize(parcel, i);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        IBinder strongBinder = parcel.readStrongBinder();
        parcel.setDataPosition(dataPosition + size);
        return strongBinder;
    }

    /**
     * Size 0 yields null. Otherwise the size must be exactly 4 and the float is read. Unlike the
     * payload readers above, the position is not then set to start + size.
     */
    public static Float readNullableFloat(Parcel parcel, int i) {
        int size = readSize(parcel, i);
        if (size == 0) {
            return null;
        }
        checkExactSize(parcel, size, 4);
        return Float.valueOf(parcel.readFloat());
    }

    /**
     * Returns the list's record readable in the current snapshot. getClass() only forces a
     * NullPointerException if firstRecord is null.
     */
    public static final StateListRecord getState(StateList list) {
        StateListRecord first = list.firstRecord;
        first.getClass();
        return (StateListRecord) Snapshots.readable(first, list);
    }

    /**
     * Returns the structuralChange counter of the current record. tryAdvance increments that
     * counter on structural writes.
     */
    public static final int getStateCount(StateList list) {
        StateListRecord first = list.firstRecord;
        first.getClass();
        return ((StateListRecord) Snapshots.current(first)).structuralChange;
    }

    // Applies block to a builder of the current list and retries until the result is written without a conflicting change
    public static final boolean mutateBoolean(StateList list, Function1<Object, Object> block) {
        // Each attempt copies modification and list under LOCK, then runs block on a builder
        // outside the lock.
        while (true) {
            int modification;
            PersistentList current;
            synchronized (AppUtils.LOCK) {
                StateListRecord first = list.firstRecord;
                first.getClass();
                StateListRecord record = (StateListRecord) Snapshots.current(first);
                modification = record.modification;
                current = record.list;
            }
            current.getClass();
            PersistentListBuilder builder = current.builder();
            Object result = block.invoke(builder);
            PersistentList updated = builder.build();
            // An unchanged list means nothing is written, and the block's result is returned at
            // once.
            if (!ObjectUtil.areEqual(updated, current)) {
                StateListRecord first = list.firstRecord;
                first.getClass();
                Snapshot snapshot;
                boolean written;
                synchronized (Snapshots.LOCK) {
                    snapshot = Snapshots.currentSnapshot();
                    // The write succeeds only if no other write advanced modification since it was
                    // read. notifyWrite runs either way. A failure retries with a fresh copy,
                    // which runs block again.
                    written = tryAdvance((StateListRecord) Snapshots.writableRecord(first, list, snapshot), modification,
                            updated, true);
                }
                Snapshots.notifyWrite(snapshot, list);
                if (!written) {
                    continue;
                }
            }
            // result must be a Boolean, because a null would throw when unboxed.
            return (Boolean) result;
        }
    }

    /**
     * Compare-and-set on the record under LOCK. If modification still equals the expected value,
     * it stores list, bumps structuralChange when structural, increments modification and returns
     * true. Otherwise it returns false and changes nothing. Example: expecting 3 with the record
     * at 3 moves it to 4, while a record already at 4 refuses.
     */
    public static final boolean tryAdvance(StateListRecord record, int modification, PersistentList list, boolean structural) {
        synchronized (LOCK) {
            int current = record.modification;
            if (current != modification) {
                return false;
            }
            record.list = list;
            if (structural) {
                record.structuralChange++;
            }
            record.modification = current + 1;
            return true;
        }
    }

    /**
     * Draws one dot per page in a centered row. Each dot is an 8-unit circle with 4 units of
     * horizontal padding, coloured primary for the current page and inactive for the rest. Only
     * pagerState is compared here, and modifier's flags come from i as given.
     */
    public static final void ComposePageIndicator(UiModifier modifier, PagerState pagerState, UiComposer composer, int i) {
        composer.startRestartGroup(-1597813693);
        int changed = (composer.changed(pagerState) ? 32 : 16) | i;
        if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
            RowPolicy policy = RowLayout.measurePolicy(Arrangements.CENTER, Alignments.CENTER_VERTICALLY, composer, 54);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            UiModifier materialized = ComposeUi.materialize(composer, modifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodeFactory.CREATE);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(NodeSetters.SET_MEASURE_POLICY, composer, policy);
            NodeUpdater.set(NodeSetters.SET_LOCAL_MAP, composer, localMap);
            NodeUpdater.set(NodeSetters.SET_KEY_HASH, composer, Integer.valueOf(keyHash));
            NodeUpdater.updateKeyHash(composer);
            NodeUpdater.set(NodeSetters.SET_MODIFIER, composer, materialized);
            composer.startReplaceGroup(1343675302);
            int pageCount = pagerState.pageCount();
            for (int page = 0; page < pageCount; page++) {
                UiModifier dot = ClipModifiers.clip(
                        SizeModifiers.size(PaddingModifiers.paddingSymmetric(BaseModifier.INSTANCE, 4.0F, 0.0F, 2), 8.0F),
                        Shapes.CIRCLE);
                long color;
                // currentPage is read for each dot, so the highlight follows the pager's current
                // page.
                if (page == pagerState.currentPage()) {
                    composer.startReplaceGroup(302512854);
                    color = ((AppColors) composer.consume(AppColorLocals.LOCAL_COLORS)).primary;
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(302514877);
                    color = ((AppColors) composer.consume(AppColorLocals.LOCAL_COLORS)).inactive;
                    composer.end(false);
                }
                Boxes.box(Backgrounds.background(dot, color, UiResources.RECTANGLE_SHAPE), composer, 0);
            }
            composer.end(false);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new IndicatorRestartLambda((byte) 21, i, modifier, pagerState);
        }
    }

    /**
     * Draws the first onboarding page as a centered column. It holds the logo, the app name in
     * bold 26sp, an 18sp subtitle and a semi-bold 18sp line, separated by 20, 4 and 30-unit
     * spacers.
     */
    public static final void ComposeWelcomeScreen(int i, UiComposer composer) {
        composer.startRestartGroup(474938643);
        if (composer.shouldExecute(i & 1, i != 0)) {
            UiModifier modifier = PaddingModifiers.paddingSymmetric(
                    SizeModifiers.widthIn(SizeModifiers.wrapContent(SizeModifiers.FILL_MAX_SIZE), 500.0F, 11), 24.0F, 0.0F, 2);
            HorizontalAlignment alignment = Alignments.CENTER_HORIZONTALLY;
            ColumnPolicy policy = ColumnLayout.measurePolicy(Arrangements.CENTER, alignment, composer, 54);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            UiModifier materialized = ComposeUi.materialize(composer, modifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodeFactory.CREATE);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(NodeSetters.SET_MEASURE_POLICY, composer, policy);
            NodeUpdater.set(NodeSetters.SET_LOCAL_MAP, composer, localMap);
            NodeUpdater.set(NodeSetters.SET_KEY_HASH, composer, Integer.valueOf(keyHash));
            NodeUpdater.updateKeyHash(composer);
            NodeUpdater.set(NodeSetters.SET_MODIFIER, composer, materialized);
            ScreenScaffolds.logo(null, composer, 0, 1);
            BaseModifier base = BaseModifier.INSTANCE;
            Spacers.spacer(composer, SizeModifiers.height(base, 20.0F));
            String appName = UiResources.stringResource(R.string.app_name, composer);
            TypefaceFamily font = AppFonts.MAIN;
            FontWeightValue bold = FontWeightValue.BOLD;
            TextViews.text(appName, null, 0L, TextUnits.sp(26), bold, font, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null,
                    composer, 1597440, 0, 260910);
            Spacers.spacer(composer, SizeModifiers.height(base, 4.0F));
            TextViews.text(UiResources.stringResource(R.string.your_pocket_weather_station, composer), null, 0L, TextUnits.sp(18),
                    null, font, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, composer, 24576, 0, 260974);
            Spacers.spacer(composer, SizeModifiers.height(base, 30.0F));
            String trustedBy = UiResources.stringResource(R.string.trusted_by, composer);
            FontWeightValue semiBold = FontWeightValue.SEMI_BOLD;
            TextViews.text(trustedBy, null, 0L, TextUnits.sp(18), semiBold, font, 0L, new TextAlignment(3), 0L, 0, false, 0, 0,
                    null, composer, 1597440, 0, 260910);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new IntRestartLambda(i, (byte) 16);
        }
    }

    /**
     * Wraps block in a SnapshotFlowBlock inside a FlowWrapper with tag 3.
     */
    public static final FlowWrapper createFlowState(Function0<Object> block) {
        return new FlowWrapper(new SnapshotFlowBlock(block, null), (byte) 3);
    }

    /**
     * Rounds each edge with Math.round, which rounds halves up: a left of 1.5 gives 2, and -1.5
     * gives -1.
     */
    public static final PixelRect toRect(FloatRect rect) {
        return new PixelRect(Math.round(rect.left), Math.round(rect.top), Math.round(rect.right), Math.round(rect.bottom));
    }

    /**
     * Returns serializer itself when its descriptor is already nullable, so no second nullable
     * wrapper is stacked on it.
     */
    public static final TypeSerializer toNullable(TypeSerializer serializer) {
        serializer.getClass();
        if (serializer.getDescriptor().isNullable()) {
            return serializer;
        }
        return new NullableTypeSerializer(serializer);
    }

    /**
     * True when the smallest screen width is at least 600 dp: 600 counts, 599 does not.
     */
    public static final boolean isTablet(UiComposer composer) {
        return ((Configuration) composer.consume(PlatformLocals.CONFIGURATION)).smallestScreenWidthDp >= 600;
    }

    public long nextRandomLong() {
        // nextLong draws from [-(2^63 - 1), 2^63 - 3), and draws of -1 or more are shifted up by
        // 2. Results therefore avoid -1, 0, Long.MIN_VALUE and Long.MAX_VALUE. -1 becomes 1, and
        // the largest draw, 2^63 - 4, becomes 2^63 - 2.
        long nextLong = ThreadLocalRandom.current().nextLong(-9223372036854775807L, 9223372036854775805L);
        return nextLong >= -1L ? nextLong + 2L : nextLong;
    }

    /**
     * These callbacks do nothing here, and subclasses may override any of them.
     */
    public void onStart(CallContext context, long l, boolean z, boolean z1) {
    }

    public void onUpdate(long l, CallProgress progress) {
    }

    public void onPublish(long l, CallResponse response, CallMetrics metrics, CallContext context) {
    }

    /**
     * Checks the first 16 floats as a 4x4 matrix, with 1 at indexes 0, 5, 10 and 15 and 0
     * everywhere else, compared exactly. Shorter arrays give false, and elements beyond 16 are
     * ignored.
     */
    public static final boolean isIdentityMatrix(float[] matrix) {
        if (matrix.length >= 16) {
            return matrix[0] == 1.0f && matrix[1] == 0.0f && matrix[2] == 0.0f && matrix[3] == 0.0f && matrix[4] == 0.0f
                    && matrix[5] == 1.0f && matrix[6] == 0.0f && matrix[7] == 0.0f && matrix[8] == 0.0f && matrix[9] == 0.0f
                    && matrix[10] == 1.0f && matrix[11] == 0.0f && matrix[12] == 0.0f && matrix[13] == 0.0f
                    && matrix[14] == 0.0f && matrix[15] == 1.0f;
        }
        return false;
    }

    public void onSignal(Subscription subscription) {
    }

    public void onEvent(CallStart start) {
    }

    public void onAttach(CallFailure failure) {
    }

    /**
     * Supplies the intervals that getCompositionLocal searches.
     */
    public abstract IntervalList slotTable();

    /**
     * Finds the interval holding global index i and converts i to that interval's local index. It
     * then asks the interval's key function for a key. With no function or a null key, a
     * DefaultLazyKey of the global index is used. Example: an interval starting at 10 with i of 13
     * gives local index 3.
     */
    public final Object getCompositionLocal(int i) {
        Interval interval = slotTable().get(i);
        int localIndex = i - interval.startIndex;
        Function1<Object, Object> key = interval.value.getKey();
        if (key != null) {
            Object obj = key.invoke(localIndex);
            if (obj != null) {
                return obj;
            }
        }
        return new DefaultLazyKey(i);
    }

    public abstract void onError(Throwable th);

    public abstract void onSubscribe(Subscription subscription);

    /**
     * Forwards to buildClientImpl. Both callbacks are cast to ConnectionHandler, so an object that
     * does not implement it throws ClassCastException here.
     */
    public ApiClient buildClient(Context context, Looper looper, ApiClientSettings settings, Object options,
            ConnectedCallback connectedCallback, FailedCallback failedCallback) {
        return buildClientImpl(context, looper, settings, options, (ConnectionHandler) connectedCallback,
                (ConnectionHandler) failedCallback);
    }

    /**
     * The default implementation throws, so subclasses that build clients must override it.
     */
    public ApiClient buildClientImpl(Context context, Looper looper, ApiClientSettings settings, Object options,
            ConnectionHandler connectedHandler, ConnectionHandler failedHandler) {
        throw new UnsupportedOperationException("buildClient must be implemented");
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged
        // while callers see no checked exception declared.
        throw (T) thrown;
    }
}
