/*
 * Packs several unrelated roles into one class, chosen by the constructor used and by kind, with
 * table and secondary holding whatever objects each role needs and every interface method casting
 * them to its own types. The byte constructor builds either an opcode-to-group dispatch table,
 * used by resolveCall to route script commands, or two sorted handler maps, used by
 * applyToProperties. Other methods bind a script variable, retry a failed task for certain errors,
 * derive a 128-bit hash string or a config file path in get, and assemble a scheduled runner. A
 * method called on an instance built for another role fails on its casts.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

import com.google.android.gms.common.api.Status;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Set;
import java.util.TreeMap;

public final class OperatorConfig implements ValueBinder , TaskContinuation , ValueSupplier , LazyProvider , InstanceProvider {
    /**
     * Selects the branch in the byte constructor and in get; the handle constructor fixes it at 3.
     */
    public final byte kind;
    /**
     * Depending on the role: the opcode map, a handler TreeMap, a Scope, a RequestExecutor, a
     * hashing holder, a context holder or a WorkerProvider.
     */
    public final Object table;
    /**
     * Companion to table: the fallback operator group, the follow-up TreeMap, a variable name, a
     * RequestSource, the text to hash, a file name or a TimeSourceProvider.
     */
    public final Object secondary;

    public OperatorConfig(Object table, Object secondary , byte kind) {
        this.kind = kind;
        this.table = table;
        this.secondary = secondary;
    }

    /**
     * Same fields as the first constructor with the arguments reordered; the boolean is not read.
     */
    public OperatorConfig(byte kind, Object secondary, Object table, boolean ignored) {
        this.kind = kind;
        this.table = table;
        this.secondary = secondary;
    }

    /**
     * owner is not stored; only primary and secondaryHandle are kept.
     */
    public OperatorConfig(OwnerHandle owner, PrimaryHandle primary, SecondaryHandle secondaryHandle) {
        this.kind = 3;
        this.table = primary;
        this.secondary = secondaryHandle;
    }

    @Override
    public final Scope apply(ScriptValue value) {
        // Binds value under the name held in secondary, then returns the same scope so callers can
        // keep using it.
        Scope receiver = (Scope)this.table;
        receiver.define((String)this.secondary, value);
        return receiver;
    }

    public OperatorConfig(byte kind) {
        this.kind = kind;
        // Any kind other than 9 builds the operator dispatch table; 9 builds two empty sorted
        // handler maps for applyToProperties.
        switch (kind) {
            default: {
                this.table = new HashMap();
                // Group 6 is given no opcodes; resolveCall sends it every name absent from the
                // table.
                this.secondary = new OperatorGroup((byte) 6);

                OperatorGroup bitwise = new OperatorGroup((byte) 0);
                ArrayList bitwiseOperators = bitwise.operators;
                bitwiseOperators.add(Opcode.BITWISE_AND);
                bitwiseOperators.add(Opcode.BITWISE_LEFT_SHIFT);
                bitwiseOperators.add(Opcode.BITWISE_NOT);
                bitwiseOperators.add(Opcode.BITWISE_OR);
                bitwiseOperators.add(Opcode.BITWISE_RIGHT_SHIFT);
                bitwiseOperators.add(Opcode.BITWISE_UNSIGNED_RIGHT_SHIFT);
                bitwiseOperators.add(Opcode.BITWISE_XOR);
                // Groups are registered in this order, so an opcode listed in two groups would map
                // to the later one.
                registerOperators(bitwise);

                OperatorGroup conditionalBranch = new OperatorGroup((byte) 1);
                ArrayList conditionalOperators = conditionalBranch.operators;
                conditionalOperators.add(Opcode.EQUALS);
                conditionalOperators.add(Opcode.GREATER_THAN);
                conditionalOperators.add(Opcode.GREATER_THAN_EQUALS);
                conditionalOperators.add(Opcode.IDENTITY_EQUALS);
                conditionalOperators.add(Opcode.IDENTITY_NOT_EQUALS);
                conditionalOperators.add(Opcode.LESS_THAN);
                conditionalOperators.add(Opcode.LESS_THAN_EQUALS);
                conditionalOperators.add(Opcode.NOT_EQUALS);
                registerOperators(conditionalBranch);

                OperatorGroup control = new OperatorGroup((byte) 2);
                ArrayList controlOperators = control.operators;
                controlOperators.add(Opcode.APPLY);
                controlOperators.add(Opcode.BLOCK);
                controlOperators.add(Opcode.BREAK);
                controlOperators.add(Opcode.CASE);
                controlOperators.add(Opcode.DEFAULT);
                controlOperators.add(Opcode.CONTINUE);
                controlOperators.add(Opcode.DEFINE_FUNCTION);
                controlOperators.add(Opcode.FN);
                controlOperators.add(Opcode.IF);
                controlOperators.add(Opcode.QUOTE);
                controlOperators.add(Opcode.RETURN);
                controlOperators.add(Opcode.SWITCH);
                controlOperators.add(Opcode.TERNARY);
                registerOperators(control);

                OperatorGroup nullCoalescing = new OperatorGroup((byte) 3);
                ArrayList logicalOperators = nullCoalescing.operators;
                logicalOperators.add(Opcode.AND);
                logicalOperators.add(Opcode.NOT);
                logicalOperators.add(Opcode.OR);
                registerOperators(nullCoalescing);

                OperatorGroup loops = new OperatorGroup((byte) 4);
                ArrayList loopOperators = loops.operators;
                loopOperators.add(Opcode.FOR_IN);
                loopOperators.add(Opcode.FOR_IN_CONST);
                loopOperators.add(Opcode.FOR_IN_LET);
                loopOperators.add(Opcode.FOR_LET);
                loopOperators.add(Opcode.FOR_OF);
                loopOperators.add(Opcode.FOR_OF_CONST);
                loopOperators.add(Opcode.FOR_OF_LET);
                loopOperators.add(Opcode.WHILE);
                registerOperators(loops);

                OperatorGroup arithmetic = new OperatorGroup((byte) 5);
                ArrayList arithmeticOperators = arithmetic.operators;
                arithmeticOperators.add(Opcode.ADD);
                arithmeticOperators.add(Opcode.DIVIDE);
                arithmeticOperators.add(Opcode.MODULUS);
                arithmeticOperators.add(Opcode.MULTIPLY);
                arithmeticOperators.add(Opcode.NEGATE);
                arithmeticOperators.add(Opcode.POST_DECREMENT);
                arithmeticOperators.add(Opcode.POST_INCREMENT);
                arithmeticOperators.add(Opcode.PRE_DECREMENT);
                arithmeticOperators.add(Opcode.PRE_INCREMENT);
                arithmeticOperators.add(Opcode.SUBTRACT);
                registerOperators(arithmetic);

                OperatorGroup general = new OperatorGroup((byte) 7);
                ArrayList generalOperators = general.operators;
                generalOperators.add(Opcode.ASSIGN);
                generalOperators.add(Opcode.CONST);
                generalOperators.add(Opcode.CREATE_ARRAY);
                generalOperators.add(Opcode.CREATE_OBJECT);
                generalOperators.add(Opcode.EXPRESSION_LIST);
                generalOperators.add(Opcode.GET);
                generalOperators.add(Opcode.GET_INDEX);
                generalOperators.add(Opcode.GET_PROPERTY);
                generalOperators.add(Opcode.NULL);
                generalOperators.add(Opcode.SET_PROPERTY);
                generalOperators.add(Opcode.TYPEOF);
                generalOperators.add(Opcode.UNDEFINED);
                generalOperators.add(Opcode.VAR);
                registerOperators(general);

                return ;
            }
            case 9: {
                this.table = new TreeMap();
                this.secondary = new TreeMap();
                return ;
            }
        }
    }

    public final void registerOperators(OperatorGroup operator) {
        // Each opcode in the group becomes a key pointing at the whole group.
        ArrayList operators = operator.operators;
        int size = operators.size();
        int i = 0;
        while (i < size) {
            Object item = operators.get(i);
            i++;
            // Keys are the opcode's numeric code as decimal text, e.g. code 42 becomes "42", which
            // is how resolveCall matches Command names.
            String rawOperator = Integer.valueOf(((Opcode) item).code).toString();
            ((HashMap) this.table).put(rawOperator, operator);
        }
    }

    public final ScriptValue resolveCall(Scope scope, ScriptValue value) {
        // The scope is checked first, even when the value is returned unchanged.
        ScriptUtils.checkScope(scope);
        // Values that are not commands are already results and pass through as they are.
        if (value instanceof Command) {
            Command command = (Command)value;
            ArrayList args = command.args;
            String strCall = command.name;
            HashMap operators = (HashMap) this.table;
            OperatorGroup callOperator;

            // An unknown name falls to the group in secondary instead of failing.
            if (operators.containsKey(strCall))
                callOperator = (OperatorGroup)operators.get(strCall);
            else  callOperator = (OperatorGroup)this.secondary;

            // The group receives the name itself, so one group can serve all of its opcodes.
            return callOperator.evaluate(strCall, scope, args);
        } else {
            return value;
        }
    }


    /**
     * Calls every handler in table in ascending key order with one shared ContextValue, then every
     * follow-up in secondary the same way.
     */
    public final void applyToProperties(Scope scope, EvaluationContext context) {
        ContextValue contextValue = new ContextValue(context);
        TreeMap handlers = (TreeMap)this.table;
        for (Integer key : (Set<Integer>) handlers.keySet()) {
            // A fresh snapshot before each handler lets a rollback undo only that handler's
            // changes and keep those of earlier ones.
            StateSnapshot snapshot = ((StateSnapshot) context.state).clone();
            ScriptValue result = ((ScriptFunction) handlers.get(key)).call(scope, Collections.singletonList(contextValue));
            int code;
            if (result instanceof NumberValue) {
                code = ScriptUtils.toInt(((NumberValue) result).value);
            } else {
                // A non-numeric result counts as -1, so it also rolls back.
                code = -1;
            }

            // results 2 and -1 roll the context state back
            if (code == 2 || code == -1) {
                context.state = snapshot;
            }
        }

        TreeMap followUps = (TreeMap)this.secondary;
        // Follow-ups run after all handlers; their results are converted but change no state here.
        for (Integer key : (Set<Integer>) followUps.keySet()) {
            ScriptValue result = ((ScriptFunction) followUps.get(key)).call(scope, Collections.singletonList(contextValue));
            if (result instanceof NumberValue) {
                ScriptUtils.toInt(((NumberValue) result).value);
            }
        }

    }

    @Override
    public final Object recoverFromError(PendingTask task) {
        // A task with no error is returned unchanged.
        Exception exc = task.getError();
        if (null != exc) {
            RequestSource requestSource = (RequestSource) this.secondary;
            RequestExecutor executor = (RequestExecutor) this.table;
            // Each retry builds a new request from requestSource and returns the executor's result
            // in place of the failed task.
            if (exc instanceof FallbackException) {
                return executor.execute(requestSource.createRequest());
            }
            if (exc instanceof StatusException) {
                Status status = ((StatusException) exc).status;
                // Only this status code, or code 17 with an outcome whose errorCode is 26, is
                // retried; any other status returns the original task.
                if (status.d == 29514) {
                    return executor.execute(requestSource.createRequest());
                }
                if (status.d == 17) {
                    ConnectionOutcome outcome = status.g;
                    if (outcome != null && outcome.errorCode == 26) {
                        return executor.execute(requestSource.createRequest());
                    }
                }
            }
        }
        return task;
    }


    @Override
    public final Object get() {
        byte currentKind = this.kind;
        Object secondary = this.secondary;
        Object table = this.table;
        switch (currentKind) {

            // Hashes the string in secondary into a 16-byte digest and encodes it with the
            // hasher's encoder.
            case 6: {
                KeyHasher hasher = (KeyHasher) table;

                String str = (String) secondary;
                int level = HashingSupport.level;
                int seed = Murmur3Function.seed;
                Murmur3State state = new Murmur3State().putBytes(str.getBytes());
                ByteBuffer buffer = state.buffer;
                // A zero byte follows the text; a buffer with under 8 bytes free is processed now.
                buffer.put((byte) 0);
                if (buffer.remaining() < 8)
                    state.processBuffer();
                Murmur3State finalState = state.putBytes("".getBytes());
                finalState.processBuffer();
                ByteBuffer remainder = finalState.buffer;
                // Flipping exposes the tail bytes not yet processed.
                remainder.flip();
                if (remainder.remaining() > 0) {
                    finalState.length += remainder.remaining();
                    long k1 = 0L;
                    long k2 = 0L;
                    int remaining = remainder.remaining();
                    // Fall-through packs the tail: e.g. 5 bytes fill k1 bits 0 to 39 and leave k2
                    // zero, while 12 bytes put bytes 8 to 11 into k2 and read bytes 0 to 7 into k1
                    // with getLong in the buffer's own byte order.
                    switch (remaining) {
                        case 15:
                            k2 ^= (long) (remainder.get(14) & 0xff) << 48;
                        case 14:
                            k2 ^= (long) (remainder.get(13) & 0xff) << 40;
                        case 13:
                            k2 ^= (long) (remainder.get(12) & 0xff) << 32;
                        case 12:
                            k2 ^= (long) (remainder.get(11) & 0xff) << 24;
                        case 11:
                            k2 ^= (long) (remainder.get(10) & 0xff) << 16;
                        case 10:
                            k2 ^= (long) (remainder.get(9) & 0xff) << 8;
                        case 9:
                            k2 ^= (long) (remainder.get(8) & 0xff);
                        case 8:
                            k1 ^= remainder.getLong();
                            break;
                        case 7:
                            k1 ^= (long) (remainder.get(6) & 0xff) << 48;
                        case 6:
                            k1 ^= (long) (remainder.get(5) & 0xff) << 40;
                        case 5:
                            k1 ^= (long) (remainder.get(4) & 0xff) << 32;
                        case 4:
                            k1 ^= (long) (remainder.get(3) & 0xff) << 24;
                        case 3:
                            k1 ^= (long) (remainder.get(2) & 0xff) << 16;
                        case 2:
                            k1 ^= (long) (remainder.get(1) & 0xff) << 8;
                        case 1:
                            k1 ^= remainder.get(0) & 0xff;
                            break;
                        default:
                            Diagnostics.fail("Should never get here.");
                            return null;
                    }

                    // The tail words are scrambled with multiply and rotate steps and folded into
                    // h1 and h2, as in the tail step of 128-bit MurmurHash3.
                    finalState.h1 ^= Long.rotateLeft(k1 * -8663945395140668459L, 31) * 5545529020109919103L;
                    finalState.h2 ^= Long.rotateLeft(k2 * 5545529020109919103L, 33) * -8663945395140668459L;
                    // Marking the tail consumed keeps it from being read again.
                    remainder.position(remainder.limit());
                }
                // Finalization: both halves absorb the total length, are cross-added, pass through
                // the 64-bit mix, then are cross-added again.
                long length = finalState.length;
                long mixedSecond = finalState.h2 ^ length;
                long lastLong = (finalState.h1 ^ length) + mixedSecond;
                long firstLong = mixedSecond + lastLong;
                long mixA1 = (lastLong ^ lastLong >>> 33) * -49064778989728563L;
                long mixA2 = (mixA1 ^ mixA1 >>> 33) * -4265267296055464877L;
                long mixB1 = (firstLong ^ firstLong >>> 33) * -49064778989728563L;
                long mixB2 = (mixB1 ^ mixB1 >>> 33) * -4265267296055464877L;
                long secondLong = mixB2 ^ mixB2 >>> 33;
                finalState.h1 = (mixA2 ^ mixA2 >>> 33) + secondLong;
                finalState.h2 = secondLong + finalState.h1;

                // h1 then h2 in little-endian order make up the 16 digest bytes.
                byte[] digest = ByteBuffer.wrap(new byte[16]).order(ByteOrder.LITTLE_ENDIAN).putLong(finalState.h1).putLong(finalState.h2).array();
                digest = (byte[]) digest.clone();
                return ((ByteEncoder) hasher.encoder).encode(digest);
            }

            default: {
                Context context = ((ContextHolder) table).context;
                // read for its class initialization
                Boolean flagsEnabled = PhenotypeFlags.enabled;
                File filesDir = context.getFilesDir();
                // A null files directory is retried once after a 100 ms sleep; a second null logs
                // a warning and returns null.
                if (filesDir == null) {
                    SystemClock.sleep(100L);
                    filesDir = context.getFilesDir();
                    if (filesDir == null) {
                        Diagnostics.warn("getFilesDir returned null twice.");
                        return null;
                    }
                }
                String dir = String.valueOf(filesDir);
                String separator = File.separator;
                String name = (String) secondary;
                // Capacity is the exact path length, with 9 and 6 the lengths of the two fixed
                // folder names and 3 for ".pb"; e.g. dir 11 chars, separator 1, name 4 gives 33,
                // then 36.
                int capacity = dir.length() + separator.length() + 9 + separator.length() + 6 + separator.length() + String.valueOf(name).length();
                StringBuilder builder = new StringBuilder(capacity + 3);
                // The path is filesDir/phenotype/shared/ followed by the name and ".pb".
                StringUtils.appendAll(builder, dir, separator, "phenotype", separator);
                StringUtils.appendAll(builder, "shared", separator, "", name);
                return builder.append(".pb").toString();
            }
        }
    }

    @Override
    public final Object provide() {
        // Builds a ScheduledRunner from a fresh worker, the main-thread handler and a time source,
        // checking the handler for null first.
        Worker worker = (Worker) ((WorkerProvider) table).provide();
        Handler handler = MainThread.handler;
        Guards.requireNonNull(handler);
        TimeSource timeSource = ((TimeSourceProvider) secondary).provide();
        return new ScheduledRunner(worker, handler, timeSource);
    }

}
