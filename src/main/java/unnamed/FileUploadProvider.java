/*
 * Feeds a file to a Cronet upload as an UploadDataProvider, opening its FileChannel lazily from
 * channelFactory. That one channel is shared by getLength, read, rewind and close. Checked
 * exceptions from the channel in close and getLength leave as unchecked throws through rethrow.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

import org.chromium.net.UploadDataProvider;
import org.chromium.net.UploadDataSink;

public final class FileUploadProvider extends UploadDataProvider {
    public final Object lock = new Object();
    public volatile FileChannel channel;
    public final hz5 channelFactory;

    public FileUploadProvider(hz5 channelFactory) {
        this.channelFactory = channelFactory;
    }

    /** Opens the channel on first use. */
    public final FileChannel getChannel() throws IOException {
        if (this.channel == null) {
            synchronized (this.lock) {
                // The second null check under lock stops two racing threads from both calling the
                // factory; volatile makes the assigned channel visible to threads that skip the
                // lock.
                if (this.channel == null) {
                    this.channel = this.channelFactory.zza_3();
                }
            }
        }
        return this.channel;
    }

    @Override
    public final void close() {
        try {
            // close never opens a channel: if none was opened, there is nothing to release.
            FileChannel fileChannel = this.channel;
            if (fileChannel != null) {
                fileChannel.close();
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public final long getLength() {
        try {
            return getChannel().size();
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public final void read(UploadDataSink uploadDataSink, ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer.hasRemaining()) {
            FileChannel channel = getChannel();
            int read;
            // Retry while the channel delivers no bytes.
            do {
                read = channel.read(byteBuffer);
            } while (read != -1 && read == 0);
            // false tells the sink that this read is not the final chunk.
            uploadDataSink.onReadSucceeded(false);
            return;
        }
        co.p("Cronet passed a buffer with no bytes remaining");
    }

    @Override
    public final void rewind(UploadDataSink uploadDataSink) throws IOException {
        // Returning to position 0 lets Cronet send the whole file again from its start.
        getChannel().position(0L);
        uploadDataSink.onRewindSucceeded();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
