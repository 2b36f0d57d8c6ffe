/*
 * Loads a result for one named file and caches it, checking a volatile field once without the lock
 * and again inside it. The constructor resolves the file name from the options and builds the
 * initializer that load() calls. load() inspects the result's status, schedules follow-up tasks on
 * env.a() and then decides whether to cache the result. refresh() sends an asynchronous request
 * keyed by the same file name and chains callbacks on env executors.
 */
package unnamed;

import android.content.Context;
import android.os.StrictMode;

public final class ProtoDataStore {
    public final String fileName;
    public final ma3 migrations;
    public final boolean lenient;
    public final h96 env;

    public final ge6 lock;
    /**
     * Volatile so that the unlocked first read in load() sees a value fully written by another
     * thread.
     */
    public volatile z50 cache;

    public final hi5 initializer;

    public static final ge0 SHARED_HANDLE = new ge0((byte) 1);
    public static final bd6 defaults;

    static {
        hc5 provider = hc5.c;
        int flagsValue = pm1.c;
        ma3 emptyMigrations = ma3.j;
        defaults = new bd6(provider, false, emptyMigrations);
    }

    public ProtoDataStore(h96 env, bd6 options) {
        this.env = env;
        Context context = env.b;
        String name = options.d;
        if (name == null) {
            // Resolve the name once and cache it on the options
            name = (String) options.a.apply(context);
            options.d = name;
        }
        this.fileName = name;
        this.lenient = options.b;
        this.migrations = options.c;
        this.cache = null;
        this.lock = new ge6();
        this.initializer = new hi5(env, fileName);
    }

    public final z50 load() {
        z50 z50Var = this.cache;
        if (z50Var != null) {
            return z50Var;
        }
        synchronized (this) {
            z50Var = this.cache;
            if (z50Var == null) {
                // Disk writes are allowed for the initializer call. The finally block restores the
                // earlier policy even when c() throws, and a throw leaves cache null, so the next
                // load() tries again.
                StrictMode.ThreadPolicy threadPolicyAllowThreadDiskWrites = StrictMode.allowThreadDiskWrites();
                try {
                    z50Var = this.initializer.c();
                } finally {
                    StrictMode.setThreadPolicy(threadPolicyAllowThreadDiskWrites);
                }
                // Status codes 17 and 18 become 15 and 16 here and skip the follow-up block. Any
                // other code, for example 3, runs it.
                int i = ((hf6) z50Var.e).c - 2;
                if (i != 15 && i != 16) {
                    h96 h96Var = this.env;
                    h96Var.f.a();
                    // A result with hf6.a set and an empty b string is replaced by lf6.B() paired
                    // with the same status, after task kind 0 is scheduled.
                    if (((hf6) z50Var.e).a && ((String) z50Var.b).isEmpty()) {
                        h96Var.a().execute(new dd6(this, (byte) 0));
                        lf6 defaultValue = lf6.B();
                        hf6 hf6Var = (hf6) z50Var.e;
                        z50Var = new z50(defaultValue, hf6Var);
                    } else {
                        h96Var.a().execute(new dd6(this, (byte) 2));
                        h96Var.a.f((i95) z50Var.c, this.migrations, this.fileName);
                        cg6 cg6Var = ((h96) this.initializer.c).f;
                        a95 a95Var = a95.FILE;
                        xb6 xb6VarD = cg6Var.d();
                        if (xb6VarD.v() && xb6VarD.A().contains(a95Var) && !xb6VarD.G()) {
                            h96Var.a().execute(new dd6(this, (byte) 1));
                        }
                    }
                }
                // In lenient mode a status-17 result is returned but not cached, so the next
                // load() runs the initializer again. Every other result is cached.
                if (!this.lenient || ((hf6) z50Var.e).c != 17) {
                    this.cache = z50Var;
                }
            }
        }
        return z50Var;
    }

    public final void refresh() {
        hi5 hi5Var = this.initializer;
        h96 initializerEnv = (h96) hi5Var.c;
        bb6 bb6Var = (bb6) initializerEnv.d.get();
        String str = (String) hi5Var.b;
        bb6Var.getClass();
        // getClass() throws NullPointerException on a null name, so a missing file name fails here
        // before any request is built.
        str.getClass();
        cf1 cf1Var = bb6Var.a;
        u04 u04VarB = u04.b();
        u04VarB.d = new l8(str, (byte) 5);
        sg6 task = cf1Var.c(0, u04VarB.a());
        rt5 handler = new rt5((byte) 20);
        y2 y2VarT = z2.t(bb6.b(task.e(sr0.INSTANCE, handler)), hc5.d, initializerEnv.a());
        xd6 callback = new xd6(hi5Var, (byte) 0);
        h96 h96Var = this.env;
        z2.s(y2VarT, callback, h96Var.a()).a(new ha6(this, y2VarT, (byte) 1), h96Var.a());
    }
}
