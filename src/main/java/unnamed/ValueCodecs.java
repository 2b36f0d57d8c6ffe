/*
 * Static table of value codecs, built once when the class is loaded. Each codec pairs an encoder
 * with a decoder: g63 codecs are built with tag 24 and a false flag, and di3 codecs from the pair
 * alone. Encoders come from af2, bi3 and ub0, and decoders from j23, ci3 and ag, each chosen by a
 * selector byte. Within each of af2, bi3, j23 and ci3, no selector byte is used twice, so every
 * codec gets its own pair. Field numbers do not follow build order; CODEC_1, for instance, is
 * built last. resolve applies a codec to an input and turns a null input or a null result into
 * false.
 */
package unnamed;

public abstract class ValueCodecs {
    public static final di3 CODEC_1;
    public static final g63 CODEC_10;
    public static final g63 CODEC_11;
    public static final g63 CODEC_12;
    public static final g63 CODEC_13;
    public static final g63 CODEC_14;
    public static final g63 CODEC_15;
    public static final g63 CODEC_2;
    public static final g63 CODEC_20;
    public static final g63 CODEC_21;
    public static final di3 CODEC_22;
    public static final di3 CODEC_23;
    public static final g63 CODEC_24;
    public static final g63 CODEC_25;
    public static final di3 CODEC_26;
    public static final di3 CODEC_27;
    public static final g63 CODEC_3;
    public static final g63 CODEC_4;
    public static final g63 CODEC_5;
    public static final g63 CODEC_6;
    public static final g63 CODEC_7;
    public static final g63 CODEC_8;
    public static final g63 CODEC_9;
    public static final di3 CODEC_16;
    public static final di3 CODEC_17;
    public static final di3 CODEC_18;
    public static final di3 CODEC_19;
    public static final g63 CODEC_28;
    public static final di3 CODEC_29;
    public static final g63 CODEC_30;

    static {
        af2 leadingEncoder = new af2((byte) 22);
        j23 leadingDecoder = new j23((byte) 8);

        new g63((byte) 24, leadingEncoder, leadingDecoder, false);

        af2 codec2Encoder = new af2((byte) 29);
        j23 codec2Decoder = new j23((byte) 20);

        // CODEC_2, like most of the early g63 codecs, pairs an af2 encoder with a j23 decoder.
        CODEC_2 = new g63((byte) 24, codec2Encoder, codec2Decoder, false);

        // From here on, CODEC_3, 4, 5, 8 and 9 pair bi3 encoders with ci3 decoders, while CODEC_7
        // and CODEC_10 pair bi3 with j23.
        bi3 codec3Encoder = new bi3((byte) 11);
        ci3 codec3Decoder = new ci3((byte) 2);

        CODEC_3 = new g63((byte) 24, codec3Encoder, codec3Decoder, false);

        bi3 codec4Encoder = new bi3((byte) 18);
        ci3 codec4Decoder = new ci3((byte) 4);

        CODEC_4 = new g63((byte) 24, codec4Encoder, codec4Decoder, false);

        bi3 codec5Encoder = new bi3((byte) 20);
        ci3 codec5Decoder = new ci3((byte) 5);

        CODEC_5 = new g63((byte) 24, codec5Encoder, codec5Decoder, false);

        af2 codec6Encoder = new af2((byte) 27);
        j23 codec6Decoder = new j23((byte) 17);

        CODEC_6 = new g63((byte) 24, codec6Encoder, codec6Decoder, false);

        bi3 codec7Encoder = new bi3((byte) 8);
        j23 codec7Decoder = new j23((byte) 28);

        CODEC_7 = new g63((byte) 24, codec7Encoder, codec7Decoder, false);

        bi3 codec8Encoder = new bi3((byte) 19);
        ci3 codec8Decoder = new ci3((byte) 6);

        CODEC_8 = new g63((byte) 24, codec8Encoder, codec8Decoder, false);

        bi3 codec9Encoder = new bi3((byte) 21);
        ci3 codec9Decoder = new ci3((byte) 7);

        CODEC_9 = new g63((byte) 24, codec9Encoder, codec9Decoder, false);

        bi3 codec10Encoder = new bi3((byte) 22);
        j23 codec10Decoder = new j23((byte) 7);

        CODEC_10 = new g63((byte) 24, codec10Encoder, codec10Decoder, false);

        // CODEC_11 through CODEC_15 take af2 selectors 23 to 28 and j23 selectors 9 to 13 in step.
        // They skip af2 27, which CODEC_6 already holds.
        af2 codec11Encoder = new af2((byte) 23);
        j23 codec11Decoder = new j23((byte) 9);

        CODEC_11 = new g63((byte) 24, codec11Encoder, codec11Decoder, false);

        af2 codec12Encoder = new af2((byte) 24);
        j23 codec12Decoder = new j23((byte) 10);

        CODEC_12 = new g63((byte) 24, codec12Encoder, codec12Decoder, false);

        af2 codec13Encoder = new af2((byte) 25);
        j23 codec13Decoder = new j23((byte) 11);

        CODEC_13 = new g63((byte) 24, codec13Encoder, codec13Decoder, false);

        af2 codec14Encoder = new af2((byte) 26);
        j23 codec14Decoder = new j23((byte) 12);

        CODEC_14 = new g63((byte) 24, codec14Encoder, codec14Decoder, false);

        af2 codec15Encoder = new af2((byte) 28);
        j23 codec15Decoder = new j23((byte) 13);

        CODEC_15 = new g63((byte) 24, codec15Encoder, codec15Decoder, false);

        bi3 orphanEncoder = new bi3((byte) 0);
        j23 orphanDecoder = new j23((byte) 14);

        new g63((byte) 24, orphanEncoder, orphanDecoder, false);

        bi3 codec20Encoder = new bi3((byte) 1);
        j23 codec20Decoder = new j23((byte) 15);

        CODEC_20 = new g63((byte) 24, codec20Encoder, codec20Decoder, false);

        // CODEC_16 is the only codec built from shared ub0.o and ag.g instances rather than from
        // new selector objects.
        ub0 codec16Encoder = ub0.o;
        ag codec16Decoder = ag.g;

        CODEC_16 = new di3(codec16Encoder, codec16Decoder);

        // In this run the bi3 selectors rise from 0 to 14 and the j23 selectors from 14 to 29
        // alongside them, so each pair keeps its order; it holds both di3 and g63 codecs.
        bi3 codec17Encoder = new bi3((byte) 2);
        j23 codec17Decoder = new j23((byte) 16);

        CODEC_17 = new di3(codec17Encoder, codec17Decoder);

        bi3 codec18Encoder = new bi3((byte) 3);
        j23 codec18Decoder = new j23((byte) 18);

        CODEC_18 = new di3(codec18Encoder, codec18Decoder);

        bi3 codec19Encoder = new bi3((byte) 4);
        j23 codec19Decoder = new j23((byte) 19);

        CODEC_19 = new di3(codec19Encoder, codec19Decoder);

        bi3 codec21Encoder = new bi3((byte) 5);
        j23 codec21Decoder = new j23((byte) 21);

        CODEC_21 = new g63((byte) 24, codec21Encoder, codec21Decoder, false);

        bi3 codec28Encoder = new bi3((byte) 6);
        j23 codec28Decoder = new j23((byte) 22);

        CODEC_28 = new g63((byte) 24, codec28Encoder, codec28Decoder, false);

        bi3 codec22Encoder = new bi3((byte) 7);
        j23 codec22Decoder = new j23((byte) 23);

        CODEC_22 = new di3(codec22Encoder, codec22Decoder);

        bi3 codec29Encoder = new bi3((byte) 9);
        j23 codec29Decoder = new j23((byte) 24);

        CODEC_29 = new di3(codec29Encoder, codec29Decoder);

        bi3 codec23Encoder = new bi3((byte) 10);
        j23 codec23Decoder = new j23((byte) 25);

        CODEC_23 = new di3(codec23Encoder, codec23Decoder);

        bi3 codec24Encoder = new bi3((byte) 12);
        j23 codec24Decoder = new j23((byte) 26);

        CODEC_24 = new g63((byte) 24, codec24Encoder, codec24Decoder, false);

        bi3 codec30Encoder = new bi3((byte) 13);
        j23 codec30Decoder = new j23((byte) 27);

        CODEC_30 = new g63((byte) 24, codec30Encoder, codec30Decoder, false);

        bi3 codec25Encoder = new bi3((byte) 14);
        j23 codec25Decoder = new j23((byte) 29);

        CODEC_25 = new g63((byte) 24, codec25Encoder, codec25Decoder, false);

        // The last three codecs are all di3 and pair bi3 selectors 15 to 17 with ci3 selectors 0,
        // 1 and 3.
        bi3 codec26Encoder = new bi3((byte) 15);
        ci3 codec26Decoder = new ci3((byte) 0);

        CODEC_26 = new di3(codec26Encoder, codec26Decoder);

        bi3 codec27Encoder = new bi3((byte) 16);
        ci3 codec27Decoder = new ci3((byte) 1);

        CODEC_27 = new di3(codec27Encoder, codec27Decoder);

        bi3 codec1Encoder = new bi3((byte) 17);
        ci3 codec1Decoder = new ci3((byte) 3);

        CODEC_1 = new di3(codec1Encoder, codec1Decoder);
    }

    /**
     * A null input returns false without calling codec.p, and a codec that returns null also
     * yields false. Callers therefore get either a non-null codec result or the Boolean false.
     */
    public static final Object resolve(Object input, zh3 codec, eh3 context) {
        if (input != null) {
            Object out = codec.p(context, input);
            if (out != null) return out;
            return false;
        }
        return false;
    }
}
