/*
 * Four shared function objects, selected by kind, each turn one input into a result. Kind 0
 * resolves and caches a value from c96.a for a Context, and kind 1 returns a constant string
 * without using its input. Kind 2 converts an oa6 event and its sa6 flags into an lf6 message
 * through builders. Kind 3 turns a wa6 whose code is 29514 into a cc6 stamped with the current
 * time and rethrows any other wa6.
 */
package unnamed;

import android.content.Context;

public final class MultiFunction implements xc1 {
    public static final MultiFunction appIdFetcher = new MultiFunction((byte) 0);
    public static final MultiFunction emptyFetcher = new MultiFunction((byte) 1);
    public static final MultiFunction flagConverter = new MultiFunction((byte) 2);
    public static final MultiFunction eventConverter = new MultiFunction((byte) 3);

    public final byte kind;

    public MultiFunction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object input) {
        switch (this.kind) {
            case 0: {
                Context context = (Context) input;
                String appId = ic5.b;
                // Double-checked caching: the shared ic5.b is read without a lock, then rechecked
                // inside a lock on ic5.class. c96.a therefore runs once per process unless it
                // returns null, in which case the next call tries again.
                if (appId == null) {
                    synchronized (ic5.class) {
                        appId = ic5.b;
                        if (appId == null) {
                            appId = c96.a(context, "com.google.android.gms.measurement");
                            ic5.b = appId;
                        }
                    }
                }
                return appId;
            }
            case 1: {
                Context context = (Context) input;
                ge0 store = yd6.h;
				String value = "";
                return value;
            }
            case 2: {
                oa6 event = (oa6) input;
				// A null event yields an lf6 built with no fields set. Otherwise every flag is
				// added first, then name, label and timestamp, and the extra value only when
				// event.u() is true.
				ba5 builder = lf6.A();
				lf6 result;

                if (event == null) {
                    result = (lf6) builder.e();
                } else {
                    for (sa6 flag : (Iterable<sa6>) event.x()) {
                        ba5 flagBuilder = pf6.z();
						String name = flag.t();
                        // Each write to a builder's b object is preceded by a c() call, a pairing
                        // kept for every field in this method.
                        flagBuilder.c();
                        ((pf6) flagBuilder.b).A(name);
						
						int type = flag.H();
						// H() numbers types from 1, so type 0 throws a NullPointerException
						// through throw null. Indices 0 to 4 map to long, boolean, double, string
						// and i95 values. Any higher type calls co.p and makes the whole
						// conversion return null, dropping the flags already built.
						int typeIndex = type - 1;
						if (type == 0) {
							throw null;
						}
						if (typeIndex != 0) {
							if (typeIndex != 1) {
								if (typeIndex != 2) {
									if (typeIndex != 3) {
										if (typeIndex != 4) {
											co.p("No known flag type");
											return null;
										}
										i95 enumValue = flag.y();
										flagBuilder.c();
										((pf6) flagBuilder.b).F(enumValue);
									} else {
										String stringValue = flag.x();
										flagBuilder.c();
										((pf6) flagBuilder.b).E(stringValue);
									}
								} else {
									double doubleValue = flag.w();
									flagBuilder.c();
									((pf6) flagBuilder.b).D(doubleValue);
								}
							} else {
								boolean boolValue = flag.v();
								flagBuilder.c();
								((pf6) flagBuilder.b).C(boolValue);
							}
						} else {
							long longValue = flag.u();
							flagBuilder.c();
							((pf6) flagBuilder.b).B(longValue);
						}

                        pf6 built = (pf6) flagBuilder.e();
                        builder.c();
                        ((lf6) builder.b).G(built);
                    }

					String name = event.w();
					builder.c();
					((lf6) builder.b).E(name);
					String label = event.t();
					builder.c();
					((lf6) builder.b).C(label);
					long timestamp = event.y();
					builder.c();
					((lf6) builder.b).F(timestamp);
					if (event.u()) {
						i95 extra = event.v();
						builder.c();
						((lf6) builder.b).D(extra);
					}

                    result = (lf6) builder.e();
                }
                return result;
            }
            default: {
                wa6 error = (wa6) input;
                if (error.a != 29514) {
                    throw error;
                }
                ba5 builder = cc6.w();
                ba5 timestampBuilder = xb6.I();
                long currentTimeMillis = System.currentTimeMillis();
                timestampBuilder.c();
                ((xb6) timestampBuilder.b).K(currentTimeMillis);
                builder.c();
                ((cc6) builder.b).x((xb6) timestampBuilder.e());
                return (cc6) builder.e();
            }
        }
    }
}
