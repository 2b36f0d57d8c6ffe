/*
 * Wraps another EntryProvider and passes every read straight through to the delegate, adding
 * cleanup in clearEntries that depends on the kind byte. Kind 0 records size as the owner's
 * postLookaheadIndex and clears the fallback. It then sweeps the owner's precomposed slot table,
 * dropping each entry whose key does not sit below that index in the active id list, and finally
 * disposes from the owner's currentIndex. Any other kind stores size as currentIndex, clears the
 * fallback, and disposes only when the owner's root has no lookahead root. Both branches write
 * owner state before calling fallback.clearEntries.
 */
package unnamed;

import java.util.Map;

public final class BranchingProvider implements EntryProvider {
    public final EntryProvider delegate;
    public final SubcomposeState owner;
    public final EntryProvider fallback;
    public final int size;
    public final byte kind;

    public BranchingProvider(
            EntryProvider delegate,
            SubcomposeState owner,
            int size,
            EntryProvider fallback,
            byte kind
    ) {
        this.kind = kind;
        this.owner = owner;
        this.size = size;
        this.fallback = fallback;
        this.delegate = delegate;
    }

    /**
     * Both branches of this method and of every getter below return the delegate's value
     * unchanged.
     */
    @Override
    public final Map getEntries() {
        switch (kind) {
            case 0:
                return delegate.getEntries();
            default:
                return delegate.getEntries();
        }
    }

    @Override
    public final void clearEntries() {
        switch (kind) {
            case 0: {
                SubcomposeState owner = this.owner;
                int size = this.size;
                // This is set before the sweep, which reads it back through
                // owner.postLookaheadIndex to decide which slots stay.
                owner.postLookaheadIndex = size;
                fallback.clearEntries();
                SlotIdList map = owner.activeSlotIds;
                SlotTable entries = owner.precomposedSlots;

                // Walks the occupied slots of the table, eight metadata bytes per word
                long[] metadata = entries.metadata;
                // The scan covers metadata words 0 through length - 2, so an array shorter than
                // two words skips the sweep entirely.
                int last = metadata.length - 2;
                if (last >= 0) {
                    int idx = 0;
                    while (true) {
                        long meta = metadata[idx];
                        // A word is skipped when every one of its eight bytes is flagged as not
                        // holding an entry.
                        if ((~meta << 7 & meta & -9187201950435737472L) != -9187201950435737472L) {
                            // The count is 8 for every word before the last and 7 for the last
                            // one: at idx == last, ~0 is -1, and -1 >>> 31 is 1.
                            int bitCount = 8 - ((~(idx - last)) >>> 31);
                            for (int i = 0; i < bitCount; i++) {
                                // A byte below 128 marks a slot holding an entry. Because meta
                                // shifts right by 8 after each byte, its low byte is always the
                                // current one. The word was read into meta before this loop, so
                                // its bytes are scanned as they were when read.
                                if ((meta & 0xFFL) < 128L) {
                                    // The slot index is the word index times 8 plus the byte
                                    // position; for example, word 2, byte 5 gives slot 21.
                                    int slot = (idx << 3) + i;
                                    Object key = entries.keys[slot];
                                    SlotHandle mutStateRecord = (SlotHandle) entries.values[slot];
                                    // A negative index means the key is absent from the active
                                    // list, which also counts as not in use. For example, with
                                    // postLookaheadIndex 3, a key at index 1 is kept and a key at
                                    // index 4 is removed.
                                    int hash = map.indexOf(key);
                                    // Slots below the current index are still in use and stay
                                    boolean inUse = hash >= 0 && hash < owner.postLookaheadIndex;
                                    if (!inUse) {
                                        if (hash >= 0) {
                                            Object[] keys = map.items;
                                            Object old = keys[hash];
                                            // The active list entry is overwritten with a marker
                                            // instead of being shifted out, so the other keys keep
                                            // their indices.
                                            keys[hash] = UiHelpers.REMOVED;
                                        }
                                        // The handle is released only when slotChecker accepts the
                                        // key, but the table entry is removed either way.
                                        if (owner.slotChecker.check(key)) {
                                            mutStateRecord.release();
                                        }
                                        entries.removeAt(slot);
                                    }
                                }
                                meta >>= 8;
                            }
                            // A count below 8 happens only on the last word, so the scan ends
                            // there.
                            if (bitCount != 8) {
                                break;
                            }
                        }
                        if (idx == last) {
                            break;
                        }
                        idx++;
                    }
                }

                owner.disposeFrom(owner.currentIndex);
                break;
            }

            default: {
                SubcomposeState owner = this.owner;
                owner.currentIndex = this.size;
                fallback.clearEntries();
                // Disposal is skipped while a lookahead root is present.
                if (owner.root.lookaheadRoot == null) {
                    owner.disposeFrom(owner.currentIndex);
                }
                break;
            }
        }
    }

    @Override
    public final Action2 getStats() {
        switch (kind) {
            case 0:
                return delegate.getStats();
            default:
                return delegate.getStats();
        }
    }

    @Override
    public final int getCount() {
        switch (kind) {
            case 0:
                return delegate.getCount();
            default:
                return delegate.getCount();
        }
    }

    @Override
    public final Action1 getPrimaryState() {
        switch (kind) {
            case 0:
                return delegate.getPrimaryState();
            default:
                return delegate.getPrimaryState();
        }
    }

    @Override
    public final Action1 getSecondaryState() {
        switch (kind) {
            case 0:
                return delegate.getSecondaryState();
            default:
                return delegate.getSecondaryState();
        }
    }

    @Override
    public final int getLevel() {
        switch (kind) {
            case 0:
                return delegate.getLevel();
            default:
                return delegate.getLevel();
        }
    }
}
