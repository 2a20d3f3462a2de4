/*
 * Stand-in for the app's web service and its version service, servers that cannot be had here.
 * It is an HTTPS tunnel proxy on this machine (https.proxyHost and https.proxyPort point the app
 * at it; its URLs stay as they are), built on okhttp's MockWebServer, with a certificate made
 * when it starts and written to the trust store that javax.net.ssl.trustStore names. It answers
 * the calls the app makes, computed from a data file (standin.data, or the file a test hands to
 * useData): supervisors' sessions, facilities, BMW collections and app versions. An unknown
 * session is an expired login; any other call it does not know gets HTTP 404. Survey pictures it
 * receives are kept under standin.dir.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

public final class ServiceStandIn {

    /**
     * The calls that answer for a supervisor's session.
     */
    private static final List<String> SESSION_CALLS = Arrays.asList("GetSupervisorDashboard", "GetAssignedHCFList_BySupervisor", "GetBMWCollectionList_Mobile", "Survey_UploadFilePicture");

    private static final String[] HOSTS = {"supervisor-api.example", "service.example", "update-server.example", "vendor.example"};

    private static MockWebServer server;
    private static volatile File dataFile = new File(System.getProperty("standin.data", "stubs/service/standin-data.json"));

    private ServiceStandIn() {
    }

    /**
     * Starts the stand-in once for this JVM, before the app first builds its client.
     */
    public static synchronized void start() throws Exception {
        if (server != null) {
            return;
        }
        HeldCertificate.Builder certificate = new HeldCertificate.Builder().commonName("service stand-in");
        for (String host : HOSTS) {
            certificate.addSubjectAlternativeName(host);
        }
        HeldCertificate held = certificate.build();
        writeTrustStore(held);
        HandshakeCertificates serverCertificates = new HandshakeCertificates.Builder().heldCertificate(held).build();

        server = new MockWebServer();
        server.useHttps(serverCertificates.sslSocketFactory(), true);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if ("CONNECT".equals(request.getMethod())) {
                    return tunnel();
                }
                try {
                    return answer(request);
                } catch (Exception e) {
                    return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
                }
            }

            @Override
            public MockResponse peek() {
                return tunnel();
            }
        });
        server.start(InetAddress.getByName(System.getProperty("https.proxyHost", "127.0.0.1")), Integer.getInteger("https.proxyPort", 0));
    }

    /**
     * Answers from this data file from now on.
     */
    public static void useData(File file) {
        dataFile = file;
    }

    /**
     * The folder where the pictures of a survey are kept.
     */
    public static File surveyFolder(int surveyMainId) {
        return new File(System.getProperty("standin.dir", "target/standin"), "survey-" + surveyMainId);
    }

    private static MockResponse tunnel() {
        return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END).clearHeaders();
    }

    private static void writeTrustStore(HeldCertificate held) throws Exception {
        KeyStore trustStore = KeyStore.getInstance("PKCS12");
        trustStore.load(null, null);
        trustStore.setCertificateEntry("standin", held.certificate());
        File file = new File(System.getProperty("javax.net.ssl.trustStore"));
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            trustStore.store(out, System.getProperty("javax.net.ssl.trustStorePassword", "").toCharArray());
        }
    }

    private static MockResponse answer(RecordedRequest request) throws Exception {
        HttpUrl url = request.getRequestUrl();
        String call = url.pathSegments().get(url.pathSize() - 1);
        JsonObject data;
        try (Reader reader = new InputStreamReader(new FileInputStream(dataFile), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        if (call.equals("GetMobileAppVersion")) {
            return appVersion(data, url.queryParameter("AppName"));
        }
        if (!SESSION_CALLS.contains(call)) {
            return new MockResponse().setResponseCode(404);
        }
        Map<String, String> form = form(request.getBody().readUtf8());
        JsonObject session = find(data.getAsJsonArray("sessions"), "SupervisorLoginLogsID", form.get("guidSupervisorLoginLogsID"));
        if (session == null) {
            return json(reply(false, true, "Your login has expired. Please log in again."));
        }
        JsonArray assigned = session.getAsJsonArray("HCFIDs");
        switch (call) {
            case "GetSupervisorDashboard":
                return json(dashboard(data, assigned));
            case "GetAssignedHCFList_BySupervisor":
                return json(facilities(data, assigned));
            case "GetBMWCollectionList_Mobile":
                return json(collections(data, assigned, form.get("intHCFID"), form.get("strMonthYear")));
            default:
                return json(upload(form));
        }
    }

    private static JsonObject dashboard(JsonObject data, JsonArray assigned) {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        int collectedToday = 0;
        int paymentPending = 0;
        double amountPending = 0;
        for (JsonElement id : assigned) {
            boolean collected = false;
            for (JsonElement collection : data.getAsJsonArray("collections")) {
                JsonObject row = collection.getAsJsonObject();
                collected |= row.get("HCFID").getAsString().equals(id.getAsString()) && row.get("EntryDate").getAsString().startsWith(today);
            }
            if (collected) {
                collectedToday++;
            }
            JsonObject facility = find(data.getAsJsonArray("facilities"), "HCFID", id.getAsString());
            double pending = facility == null || !facility.has("AmountPending") ? 0 : facility.get("AmountPending").getAsDouble();
            if (pending > 0) {
                paymentPending++;
                amountPending += pending;
            }
        }
        JsonObject reply = reply(true, false, "Success");
        reply.addProperty("NoOfHCF_BMWCollectedToday", collectedToday);
        reply.addProperty("NoOfHCF_BMWNotCollected", assigned.size() - collectedToday);
        reply.addProperty("NoOfHCF_PaymentPending", paymentPending);
        reply.addProperty("AmountPending", amountPending);
        return reply;
    }

    private static JsonObject facilities(JsonObject data, JsonArray assigned) {
        JsonArray rows = new JsonArray();
        for (JsonElement id : assigned) {
            JsonObject facility = find(data.getAsJsonArray("facilities"), "HCFID", id.getAsString());
            if (facility != null) {
                JsonObject row = facility.deepCopy();
                row.remove("AmountPending");
                rows.add(row);
            }
        }
        JsonObject reply = reply(true, false, "Success");
        reply.add("Rows", rows);
        return reply;
    }

    private static JsonObject collections(JsonObject data, JsonArray assigned, String hcfId, String monthYear) throws ParseException {
        // strMonthYear is "Mar-2026"; entry dates start "2026-03".
        String month = new SimpleDateFormat("yyyy-MM", Locale.ENGLISH).format(new SimpleDateFormat("MMM-yyyy", Locale.ENGLISH).parse(monthYear));
        JsonArray rows = new JsonArray();
        JsonObject facility = find(data.getAsJsonArray("facilities"), "HCFID", hcfId);
        if (assigned.contains(new JsonPrimitive(hcfId)) && facility != null) {
            for (JsonElement collection : data.getAsJsonArray("collections")) {
                JsonObject row = collection.getAsJsonObject().deepCopy();
                if (!row.get("HCFID").getAsString().equals(hcfId) || !row.get("EntryDate").getAsString().startsWith(month)) {
                    continue;
                }
                int quantity = 0;
                double weight = 0;
                for (String colour : new String[]{"Red", "Yellow", "YellowC", "White", "Blue"}) {
                    if (row.has(colour + "_Qty")) {
                        quantity += row.get(colour + "_Qty").getAsInt();
                        weight += row.get(colour + "_Weight").getAsDouble();
                    }
                }
                row.addProperty("Total_Qty", String.valueOf(quantity));
                row.addProperty("Total_Weight", String.valueOf(weight));
                row.addProperty("HCFName", facility.get("HCFName").getAsString());
                rows.add(row);
            }
        }
        JsonObject reply = reply(true, false, rows.size() == 0 ? "No data found" : "Success");
        reply.add("Rows", rows);
        return reply;
    }

    private static MockResponse appVersion(JsonObject data, String appName) {
        JsonObject version = find(data.getAsJsonArray("versions"), "AppName", appName);
        if (version == null) {
            return new MockResponse().setResponseCode(404);
        }
        return json(version);
    }

    private static JsonObject upload(Map<String, String> form) throws IOException {
        File folder = surveyFolder(Integer.parseInt(form.get("intSurveryMainID")));
        Map<String, byte[]> pictures = new HashMap<>();
        for (int i = 1; i <= 3; i++) {
            String picture = form.get("fileBase64_" + i);
            if (picture != null && !picture.isEmpty()) {
                try {
                    pictures.put("picture-" + i + ".jpg", Base64.getDecoder().decode(picture));
                } catch (IllegalArgumentException e) {
                    return reply(false, false, "Picture " + i + " is not base64.");
                }
            }
        }
        if (pictures.isEmpty()) {
            return reply(false, false, "No picture received.");
        }
        folder.mkdirs();
        for (Map.Entry<String, byte[]> picture : pictures.entrySet()) {
            Files.write(new File(folder, picture.getKey()).toPath(), picture.getValue());
        }
        return reply(true, false, pictures.size() + " pictures uploaded.");
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement element : array) {
            JsonObject object = element.getAsJsonObject();
            if (object.has(key) && object.get(key).getAsString().equals(value)) {
                return object;
            }
        }
        return null;
    }

    private static JsonObject reply(boolean succeeded, boolean loginExpired, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("IsSucceeded", succeeded);
        reply.addProperty("IsLoginExpired", loginExpired);
        reply.addProperty("ResponseMessage", message);
        return reply;
    }

    private static MockResponse json(JsonObject body) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(body.toString());
    }

    private static Map<String, String> form(String body) throws UnsupportedEncodingException {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                form.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"), URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
            }
        }
        return form;
    }
}
