/*
 * A measurement component that checks connectivity and hands serialized batches to the runtime's
 * worker for upload. uploadBatch parses the request's URL first, then serializes the batch and
 * posts an UploadTask carrying the app id, URL, bytes, headers and callback. If the URL fails to
 * parse, the failure is logged with the app id and URL string, and nothing is uploaded.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Collections;
import java.util.Map;

public final class NetworkUploader extends MeasurementComponent {
    public final byte flags;

    public NetworkUploader(ComponentHost host, byte flags) {
        super(host);
        this.flags = flags;
    }

    private final void firstEmptyHook() {}

    private final void secondEmptyHook() {}

    @Override
    public final void onSetup() {
        byte f = this.flags;
    }

    public final boolean isNetworkAvailable() {
        checkInitialized();
        // Returns false when the connectivity service is missing, and treats a SecurityException
        // as having no active network.
        ConnectivityManager cm = (ConnectivityManager) ((MeasurementRuntime) this.runtime).context.getSystemService("connectivity");
        NetworkInfo ni = null;
        if (cm != null) {
            try {
                ni = cm.getActiveNetworkInfo();
            } catch (SecurityException e) {
                ni = null;
            }
        }
        return ni != null && ni.isConnected();
    }

    public final void uploadBatch(String appId, UploadRequest job, MeasurementBatch batch, UploadCallback callback) {
        String urlStr = job.url;
        MeasurementRuntime runtimeImpl = (MeasurementRuntime) this.runtime;
        checkOnWorkerThread();
        checkInitialized();
        try {
            // Parsing comes before serialization, so a bad URL costs no serialization work. toURL
            // throws IllegalArgumentException for a URI that is not absolute, and the catch below
            // handles that case.
            URI uri = new URI(urlStr);
            URL url = uri.toURL();
            this.host.ensureReady();
            // The batch is serialized here, before posting, so the task carries only bytes.
            byte[] bArr = batch.toByteArray();
            MeasurementWorker worker = runtimeImpl.worker;
            MeasurementRuntime.checkReady(worker);
            Map map = job.headers;
            // A null header map is replaced by an empty one, so the task never receives null
            // headers.
            worker.post(new UploadTask(this, appId, url, bArr, map == null ? Collections.emptyMap() : map, callback));
        } catch (IllegalArgumentException | MalformedURLException | URISyntaxException e) {
            MeasurementLog log = runtimeImpl.log;
            MeasurementRuntime.checkReady(log);
            log.error.log("Failed to parse URL. Not uploading MeasurementBatch. appId", MeasurementLog.safeAppId(appId), urlStr);
        }
    }
}
