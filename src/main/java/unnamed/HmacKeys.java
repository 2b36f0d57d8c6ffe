/*
 * Static registry for HMAC keys. It maps output prefix types to ai1 constants and hash types to
 * zh1 constants, then builds the parser and manager objects for the parameters class and the key
 * class, all tied to one type URL.
 */
package unnamed;

public abstract class HmacKeys {
    public static final sc2 outputPrefixTemplates;
    public static final sc2 hashTemplates;
    public static final kx2 keyManager;
    public static final mx2 keyParser;
    public static final ew1 paramsManager;
    public static final gw1 paramsParser;

    static {
        // The Tink HmacKey type URL, on which both keyManager and paramsManager are built.
        r10 bytesValue = rd4.c("type.googleapis.com/google.crypto.tink.HmacKey");
        mo1 h = sc2.h();
        h.a(gv2.RAW, ai1.e);
        h.a(gv2.TINK, ai1.b);
        h.a(gv2.LEGACY, ai1.d);
        h.a(gv2.CRUNCHY, ai1.c);
        outputPrefixTemplates = h.e();
        mo1 h2 = sc2.h();
        h2.a(ah1.SHA1, zh1.b);
        h2.a(ah1.SHA224, zh1.c);
        h2.a(ah1.SHA256, zh1.d);
        h2.a(ah1.SHA384, zh1.e);
        h2.a(ah1.SHA512, zh1.f);
        hashTemplates = h2.e();
        Class<bi1> parametersClass = bi1.class;
        // q21 selectors 19 to 22 each feed one of the four objects below.
        q21 serializeParams = new q21((byte) 19);
        keyParser = new mx2(parametersClass, serializeParams);
        q21 parseParams = new q21((byte) 20);
        keyManager = new kx2(bytesValue, parseParams);
        Class<vh1> keyClass = vh1.class;
        q21 serializeKey = new q21((byte) 21);
        paramsParser = new gw1(keyClass, serializeKey);
        q21 parseKey = new q21((byte) 22);
        paramsManager = new ew1(bytesValue, parseKey);
    }
}
