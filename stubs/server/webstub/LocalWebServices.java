// Stand-in for the web services the app calls (api.alquran.cloud, api.aladhan.com, api.open-meteo.com; no internet here): answers on 127.0.0.1, each answer built from the request.
package webstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.chrono.HijrahChronology;
import java.time.chrono.HijrahDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoField;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves {@code /HOST/PATH?QUERY} for each {@code https://HOST/PATH?QUERY} the app opens.
 */
public final class LocalWebServices {

    /**
     * The host comes first in the path; group 1 is the number, up to four digits, and group 2 is
     * the comma-separated edition ids of word characters, dots and hyphens.
     */
    private static final Pattern AYAH = Pattern.compile("/api\\.alquran\\.cloud/v1/ayah/(\\d{1,4})/editions/([\\w.-]+(?:,[\\w.-]+)*)");
    private static final String NOT_FOUND = "{\"code\":404,\"status\":\"NOT FOUND\",\"data\":\"Not found.\"}";

    /** Starts the server and routes every https URL of this JVM to it; later calls do nothing. */
    public static synchronized void start() {
        // The URL factory is set once per JVM, but Robolectric loads this class once per sandbox:
        // the mark is a system property.
        if (System.getProperty("webstub.port") != null) {
            return;
        }
        HttpServer server;
        try {
            // Port 0 lets the system pick a free port; loopback keeps the server off other
            // interfaces.
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // With no executor set, requests run one at a time on the server's own thread.
        server.createContext("/", LocalWebServices::handle);
        server.start();
        String port = String.valueOf(server.getAddress().getPort());
        // Set only after the server is up, so a failed create lets later calls retry.
        System.setProperty("webstub.port", port);
        String base = "http://127.0.0.1:" + port + "/";
        // null keeps the default handler for every other protocol, including the http URL built here.
        URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) throws IOException {
                // getFile carries path and query; the https port is dropped and the connection is
                // plain http.
                return new URL(base + url.getHost() + url.getFile()).openConnection();
            }
        });
    }

    /**
     * Ayah lookups first, then the two coordinate endpoints, else 404; every answer is JSON sent
     * with its exact byte length.
     */
    private static void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String path = uri.getPath();
        // Values are not URL-decoded; a key without = gets an empty value and a repeated key keeps
        // the last.
        Map<String, String> query = new HashMap<>();
        if (uri.getQuery() != null) {
            for (String pair : uri.getQuery().split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(kv[0], kv.length > 1 ? kv[1] : "");
            }
        }
        double lat = coordinate(query.get("latitude"), 90);
        double lng = coordinate(query.get("longitude"), 180);
        boolean located = !Double.isNaN(lat) && !Double.isNaN(lng);
        Matcher ayah = AYAH.matcher(path);
        int code = 200;
        String body;
        if (ayah.matches()) {
            int n = Integer.parseInt(ayah.group(1));
            // 0 or 7000 give 404; 0007 reads as 7; five digits miss the pattern and reach the last
            // 404.
            if (n >= 1 && n <= 6236) {
                StringBuilder data = new StringBuilder();
                for (String edition : ayah.group(2).split(",")) {
                    // Ids go in unescaped, which the pattern's character class allows;
                    // ayah/5/editions/a,b gives two objects with texts a ayah 5 and b ayah 5.
                    data.append(data.length() == 0 ? "" : ",").append(String.format(Locale.US,
                            "{\"number\":%d,\"text\":\"%s ayah %d\",\"edition\":{\"identifier\":\"%s\"}}", n, edition, n, edition));
                }
                body = "{\"code\":200,\"status\":\"OK\",\"data\":[" + data + "]}";
            } else {
                code = 404;
                body = NOT_FOUND;
            }
        } else if ((path.equals("/api.aladhan.com/v1/timings") || path.equals("/api.open-meteo.com/v1/forecast")) && !located) {
            code = 400;
            body = "{\"code\":400,\"status\":\"BAD REQUEST\",\"data\":\"Please specify a valid latitude and longitude.\"}";
        } else if (path.equals("/api.aladhan.com/v1/timings")) {
            body = timings(lat, lng);
        } else if (path.equals("/api.open-meteo.com/v1/forecast")) {
            body = weather(lat, lng);
        } else {
            code = 404;
            body = NOT_FOUND;
        }
        // The length counts UTF-8 bytes; the body is never empty, so the length is positive.
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The number, or NaN when it is missing, malformed or beyond ±max. */
    private static double coordinate(String text, double max) {
        // Null throws NullPointerException, caught like bad text; 95 with max 90 gives NaN, and
        // NaN or Infinity fail the range test.
        try {
            double value = Double.parseDouble(text);
            return Math.abs(value) <= max ? value : Double.NaN;
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    /** Today's times in the zone round(lng / 15) h, from the sun's declination and equation of time. */
    private static String timings(double lat, double lng) {
        // lng 39.8 gives 2.65, zone +3; lng -74 gives -4.93, zone -5.
        int zone = (int) Math.round(lng / 15);
        LocalDate today = LocalDate.now(ZoneOffset.ofHours(zone));
        double[] sun = sun(today);
        // Solar noon on the zone clock: for lng 39.8, zone +3 and equation of time 0, 12 + 3 -
        // 2.653 = 12.347, about 12:21.
        double noon = 12 + zone - lng / 15 - sun[1] / 60;
        double sunHours = hourAngle(-0.833, lat, sun[0]);
        // Asr: the shadow is the object's length plus its shadow at noon.
        double asr = Math.toDegrees(Math.atan(1 / (1 + Math.tan(Math.toRadians(Math.abs(lat - sun[0]))))));
        // The Hijri date comes from the JDK's Umm al-Qura chronology for today in that zone.
        HijrahDate hijri = HijrahDate.from(today);
        int day = hijri.get(ChronoField.DAY_OF_MONTH);
        int month = hijri.get(ChronoField.MONTH_OF_YEAR);
        int year = hijri.get(ChronoField.YEAR);
        String monthName = DateTimeFormatter.ofPattern("MMMM", Locale.US).withChronology(HijrahChronology.INSTANCE).format(hijri);
        // Fajr and Sunrise precede noon by the hours to -18 and -0.833, Maghrib and Isha follow by
        // those to -0.833 and -17; day and month are zero-padded.
        return String.format(Locale.US, "{\"code\":200,\"status\":\"OK\",\"data\":{\"timings\":{\"Fajr\":\"%s\",\"Sunrise\":\"%s\",\"Dhuhr\":\"%s\",\"Asr\":\"%s\",\"Maghrib\":\"%s\",\"Isha\":\"%s\"},"
                        + "\"date\":{\"hijri\":{\"date\":\"%02d-%02d-%d\",\"day\":\"%02d\",\"month\":{\"number\":%d,\"en\":\"%s\"},\"year\":\"%d\"}}}}",
                clock(noon - hourAngle(-18, lat, sun[0])), clock(noon - sunHours), clock(noon),
                clock(noon + hourAngle(asr, lat, sun[0])), clock(noon + sunHours), clock(noon + hourAngle(-17, lat, sun[0])),
                day, month, year, day, month, monthName, year);
    }

    /** Temperature and wind can't be known here: they are answered as plain 0. is_day follows the sun now. */
    private static String weather(double lat, double lng) {
        ZonedDateTime now = ZonedDateTime.now(ZoneOffset.UTC);
        double[] sun = sun(now.toLocalDate());
        // At 09:30 UTC, lng 39.8 and equation of time 0 give solar time 9.5 + 2.653 = 12.153.
        double solarHours = now.getHour() + now.getMinute() / 60.0 + lng / 15 + sun[1] / 60;
        // lat 0, declination 0 and solar time 12 give asin(1) = 90°.
        double altitude = Math.toDegrees(Math.asin(sin(lat) * sin(sun[0]) + cos(lat) * cos(sun[0]) * cos(15 * (solarHours - 12))));
        // is_day is 1 above -0.833°, the Sunrise altitude in timings; time is UTC to the minute.
        return String.format(Locale.US, "{\"latitude\":%s,\"longitude\":%s,\"current_weather\":{\"time\":\"%s\",\"temperature\":0,\"windspeed\":0,\"winddirection\":0,\"weathercode\":0,\"is_day\":%d}}",
                lat, lng, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm").format(now), altitude > -0.833 ? 1 : 0);
    }

    /** Declination (degrees) and equation of time (minutes) at noon of a day (NOAA's series in the fractional year). */
    private static double[] sun(LocalDate day) {
        // Fractional year in radians: day 1 gives 0, day 183 of 365 about 3.133.
        double y = 2 * Math.PI / day.lengthOfYear() * (day.getDayOfYear() - 1);
        // Day 1 gives about -23.06° and -2.9 min.
        return new double[]{
                Math.toDegrees(0.006918 - 0.399912 * Math.cos(y) + 0.070257 * Math.sin(y) - 0.006758 * Math.cos(2 * y)
                        + 0.000907 * Math.sin(2 * y) - 0.002697 * Math.cos(3 * y) + 0.00148 * Math.sin(3 * y)),
                229.18 * (0.000075 + 0.001868 * Math.cos(y) - 0.032077 * Math.sin(y) - 0.014615 * Math.cos(2 * y) - 0.040849 * Math.sin(2 * y))};
    }

    /** Hours from solar noon until the sun stands at altitude (degrees); where it never does, the nearest: 0 or 12. */
    private static double hourAngle(double altitude, double lat, double declination) {
        // Clamping c turns c > 1 into 0 h and c < -1 into 12 h; lat 0, declination 0 and altitude
        // -0.833 give c = -0.0145, so 6.06 h.
        double c = (sin(altitude) - sin(lat) * sin(declination)) / (cos(lat) * cos(declination));
        return Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, c)))) / 15;
    }

    private static String clock(double hours) {
        // Wraps into 0..1439 minutes: -0.5 h prints 23:30, 24.25 h prints 00:15.
        int minutes = Math.floorMod(Math.round(hours * 60), 1440);
        return String.format(Locale.US, "%02d:%02d", minutes / 60, minutes % 60);
    }

    private static double sin(double degrees) {
        return Math.sin(Math.toRadians(degrees));
    }

    private static double cos(double degrees) {
        return Math.cos(Math.toRadians(degrees));
    }
}
