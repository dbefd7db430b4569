package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * A stand-in, not the real thing: it plays the school's web server and the global school directory
 * that the visitor app talks to, on one local port. Data comes from stubs/seed.json, is loaded
 * fresh by every start and lives in memory, where the app's calls change it. Every domain it lists
 * has the stand-in's own base URL as its address.
 */
public class SchoolServer {
    private static final String SEED = "stubs/seed.json";
    private static final String STRINGS = "src/main/res/values/strings.xml";
    private static final String OTHER_PASS = "mobapps/gatepass/other";
    private static final String FAMILY_PASS = "mobapps/gatepass/family";
    private static final List<String> CATEGORIES = Arrays.asList("Father", "Mother", "Guardian", "Other");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    private final HttpServer server;
    private final Map<String, Object> seed;
    private final List<Map<String, String>> visits = new ArrayList<>();
    private final Map<String, StoredFile> files = new LinkedHashMap<>();
    private final Set<String> devices = new HashSet<>();
    private final Random random = new Random();
    private int lastVisitId;

    /**
     * Loads the seed and starts serving on 127.0.0.1:port (0 picks a free port). Requests are
     * handled one at a time on the server's own thread, so the state needs no locking.
     */
    public SchoolServer(int port, File seedFile) throws IOException {
        seed = Json.parseObject(new String(Files.readAllBytes(seedFile.toPath()), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(null);
        loadVisits();
        server.start();
    }

    public static SchoolServer start(int port) {
        try {
            return new SchoolServer(port, new File(SEED));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        server.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /**
     * Port from args[0], else from the globalUrl string of the app's resources; runs until killed.
     */
    public static void main(String[] args) throws IOException {
        int port;
        if (args.length > 0) {
            port = Integer.parseInt(args[0]);
        } else {
            String xml = new String(Files.readAllBytes(new File(STRINGS).toPath()), StandardCharsets.UTF_8);
            Matcher m = Pattern.compile("name=\"globalUrl\">\\s*https?://[^:/<]+:(\\d+)").matcher(xml);
            if (!m.find()) throw new IllegalStateException("No port in the globalUrl string of " + STRINGS);
            port = Integer.parseInt(m.group(1));
        }
        System.out.println("School server stand-in at " + start(port).baseUrl());
    }

    private void loadVisits() {
        for (Map<String, Object> f : list("files")) {
            String id = str(f, "id");
            files.put(id, new StoredFile(id, str(f, "filename"), "image/png", placeholderPng(id), now()));
        }
        LocalDate today = LocalDate.now();
        for (Map<String, Object> v : list("visits")) {
            Map<String, String> visit = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : v.entrySet()) visit.put(e.getKey(), String.valueOf(e.getValue()));
            String day = today.plusDays(((Number) v.get("day")).longValue()).format(DAY);
            visit.put("intime", day + " " + visit.remove("in"));
            visit.put("outtime", v.containsKey("out") ? day + " " + visit.remove("out") : "");
            visit.remove("day");
            visits.add(visit);
            lastVisitId = Math.max(lastVisitId, Integer.parseInt(visit.get("id")));
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
            Map<String, String> p = new LinkedHashMap<>();
            Map<String, StoredFile> uploads = new LinkedHashMap<>();
            readParams(ex, p, uploads);
            if (path.equals("/mobapps/common/schoolservice")) json(ex, 200, schools(p));
            else if (path.equals("/mobile/SchoolImages")) json(ex, 200, schoolImages());
            else if (path.startsWith("/mobile/images/")) send(ex, 200, "image/png", placeholderPng(path));
            else if (path.startsWith("/files/")) file(ex, path.substring("/files/".length()));
            else if (path.equals("/mobapps/loginservice")) json(ex, 200, userType(p));
            else if (path.equals("/mobapps/teacher/teacherloginservice")) login(ex, p);
            else if (path.equals("/mobapps/changepassword")) text(ex, changePassword(p));
            else if (path.equals("/mobapps/studentderegister")) text(ex, deregister(p));
            else if (path.equals("/mobapps/VisitorGetData")) json(ex, 200, visitorInfo(p));
            else if (path.equals("/mobapps/VisitorCountData")) json(ex, 200, map("other_visitor_url", OTHER_PASS, "family_visitor_url", FAMILY_PASS));
            else if (path.equals("/" + OTHER_PASS) || path.equals("/" + FAMILY_PASS)) gatePass(ex, p.get("id"));
            else if (path.equals("/mobapps/UpdateVisitorData_postdata") || path.equals("/mobapps/UpdateVisitorData")) json(ex, 200, addVisit(p, uploads));
            else if (path.equals("/mobile/TodayVisitorData")) json(ex, 200, map("visitor_array", todayVisitors()));
            else if (path.equals("/mobile/UpdateVisitorOutTime")) text(ex, visitorOut(p));
            else if (path.equals("/mobapps/MobileVisitorSummaryReport")) json(ex, 200, report(p));
            else send(ex, 404, "text/plain", bytes("No such page: " + path));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", bytes(String.valueOf(e)));
        }
    }

    // ---- school directory -------------------------------------------------------------------

    private Map<String, Object> schools(Map<String, String> p) {
        String code = p.getOrDefault("school_code", "");
        String group = p.getOrDefault("school_group_id", "");
        List<Object> found = new ArrayList<>();
        for (Map<String, Object> d : list("domains")) {
            String dCode = str(obj(d, "school_detail"), "__school_code__");
            boolean match = !code.isEmpty() ? code.equalsIgnoreCase(dCode) : !group.isEmpty() && group.equalsIgnoreCase(str(d, "group"));
            if (!match) continue;
            Map<String, Object> domain = map("id", d.get("id"), "domain", baseUrl());
            domain.putAll(d);
            domain.remove("group");
            found.add(domain);
        }
        return map("domains", found, "domain_size", found.size());
    }

    /** The splash path is relative to the server URL, as the splash screen reads it; the login images are whole URLs. */
    private Map<String, Object> schoolImages() {
        return map("login_bg_image", baseUrl() + "mobile/images/login_bg.png", "splash_big_image", "mobile/images/splash.png",
                "login_logo_image", baseUrl() + "mobile/images/login_logo.png", "notification_image", "mobile/images/notification.png",
                "online_payment", false);
    }

    // ---- users --------------------------------------------------------------------------------

    private Map<String, Object> findUser(String username, String password) {
        for (Map<String, Object> u : list("users")) {
            if (str(u, "username").equalsIgnoreCase(username) && str(u, "password").equals(password)) return u;
        }
        return null;
    }

    private Map<String, Object> userType(Map<String, String> p) {
        Map<String, Object> u = findUser(p.getOrDefault("username", ""), p.getOrDefault("password", ""));
        if (u == null) return map("valid", "failure", "message", "Invalid username or password");
        return map("valid", "success", "user_type", map("type", str(u, "user_type")));
    }

    private void login(HttpExchange ex, Map<String, String> p) throws IOException {
        Map<String, Object> u = findUser(p.getOrDefault("username", ""), p.getOrDefault("password", ""));
        if (u == null) {
            json(ex, 401, map("message", "Invalid username or password"));
            return;
        }
        if (p.get("regid") != null && !p.get("regid").isEmpty()) devices.add(p.get("regid"));
        Map<String, Object> employee = new LinkedHashMap<>(obj(u, "employee"));
        employee.put("employeeimage", baseUrl() + "mobile/images/employee_" + employee.get("employeeid") + ".png");
        json(ex, 200, map("employeeinformation", employee, "teacherarray", seed.get("teachers"),
                "visitor_purpose_array", seed.get("purposes")));
    }

    private String changePassword(Map<String, String> p) {
        String current = p.getOrDefault("current_password", "");
        String next = p.getOrDefault("new_password", "");
        for (Map<String, Object> u : list("users")) {
            if (!str(obj(u, "employee"), "userid").equals(p.get("userid"))) continue;
            if (!str(u, "password").equals(current)) return "Current password does not match.";
            if (next.trim().isEmpty()) return "New password must not be empty.";
            u.put("password", next);
            return "Password has been changed";
        }
        return "No such user.";
    }

    private String deregister(Map<String, String> p) {
        devices.remove(p.getOrDefault("regid", ""));
        return "Successfully";
    }

    // ---- visitors -----------------------------------------------------------------------------

    private Map<String, Object> visitorInfo(Map<String, String> p) {
        String type = p.getOrDefault("user_type", "");
        String mobile = p.getOrDefault("mobileno", "");
        List<Object> wards = new ArrayList<>();
        Map<String, Object> top = map("mobileno", mobile);
        if (type.equalsIgnoreCase("Other")) {
            Map<String, String> last = lastVisit(type, mobile);
            if (last != null) {
                for (String key : Arrays.asList("name", "address", "organization")) top.put(key, last.getOrDefault(key, ""));
                addStoredFiles(top, type, mobile);
            }
        } else {
            for (Map<String, Object> parent : list("parents")) {
                if (!str(parent, "type").equalsIgnoreCase(type) || !str(parent, "mobileno").equals(mobile)) continue;
                top = map("name", parent.get("name"), "address", parent.get("address"), "mobileno", mobile, "guardianid", parent.get("id"));
                addStoredFiles(top, type, mobile);
                for (Map<String, Object> s : list("students")) {
                    if (!((List<?>) s.get("parents")).contains(parent.get("id"))) continue;
                    Map<String, Object> ward = new LinkedHashMap<>(top);
                    ward.put("studentname", s.get("name"));
                    ward.put("class_section", s.get("class_section"));
                    ward.put("studentprofileid", s.get("id"));
                    ward.put("sectionid", s.get("sectionid"));
                    ward.put("academicyearid", s.get("academicyearid"));
                    wards.add(ward);
                }
            }
            if (wards.size() == 1) top = new LinkedHashMap<>(cast(wards.get(0)));
        }
        top.put("multi_student_array", wards);
        return top;
    }

    /** Photo and ID proof of the latest visit by this visitor that left both. */
    private void addStoredFiles(Map<String, Object> record, String type, String mobile) {
        for (int i = visits.size() - 1; i >= 0; i--) {
            Map<String, String> v = visits.get(i);
            StoredFile photo = files.get(v.getOrDefault("photo", ""));
            StoredFile idProof = files.get(v.getOrDefault("idproof", ""));
            if (!v.get("user_type").equalsIgnoreCase(type) || !mobile.equals(v.get("mobileno")) || photo == null || idProof == null) continue;
            record.put("visitor_profileid", v.get("id"));
            record.put("imagepath", fileUrl(photo));
            record.put("visitor_image_data", details(photo));
            record.put("id_proof_json", details(idProof));
            return;
        }
    }

    private Map<String, String> lastVisit(String type, String mobile) {
        for (int i = visits.size() - 1; i >= 0; i--) {
            Map<String, String> v = visits.get(i);
            if (v.get("user_type").equalsIgnoreCase(type) && mobile.equals(v.get("mobileno"))) return v;
        }
        return null;
    }

    private Map<String, Object> addVisit(Map<String, String> p, Map<String, StoredFile> uploads) {
        if (p.getOrDefault("name", "").trim().isEmpty()) return map("id", "", "status", "Visitor name is required");
        Map<String, String> visit = new LinkedHashMap<>(p);
        visit.remove("photo_details");
        visit.remove("idproof_details");
        visit.put("id", String.valueOf(++lastVisitId));
        visit.put("otp", newOtp());
        if (visit.getOrDefault("intime", "").isEmpty()) visit.put("intime", now());
        visit.put("outtime", "");
        visit.put("photo", keepFile(uploads.get("photo"), p.get("photo_details")));
        visit.put("idproof", keepFile(uploads.get("idproff"), p.get("idproof_details")));
        visits.add(visit);
        return map("id", visit.get("id"), "status", "Successfully");
    }

    /** Id of the uploaded file, kept from now on, else of the stored file the details name. */
    private String keepFile(StoredFile upload, String detailsJson) {
        if (upload != null) {
            StoredFile kept = new StoredFile("F" + (files.size() + 1), upload.name, upload.type, upload.data, now());
            files.put(kept.id, kept);
            return kept.id;
        }
        if (detailsJson == null || detailsJson.trim().isEmpty()) return "";
        Object saved = Json.parseObject(detailsJson).get("savefilename");
        for (StoredFile f : files.values()) if (f.saveName().equals(saved)) return f.id;
        return "";
    }

    private String newOtp() {
        Set<String> taken = new HashSet<>();
        for (Map<String, String> v : todayVisitsIn()) taken.add(v.get("otp"));
        String otp;
        do otp = String.valueOf(1000 + random.nextInt(9000)); while (taken.contains(otp));
        return otp;
    }

    private List<Map<String, String>> todayVisitsIn() {
        List<Map<String, String>> in = new ArrayList<>();
        for (Map<String, String> v : visits) {
            if (LocalDate.now().equals(dayOf(v)) && v.get("outtime").isEmpty()) in.add(v);
        }
        return in;
    }

    private List<Object> todayVisitors() {
        List<Object> rows = new ArrayList<>();
        for (Map<String, String> v : todayVisitsIn()) {
            rows.add(map("id", v.get("id"), "type", v.get("user_type"), "name", v.get("name"),
                    "mobileno", v.get("mobileno"), "intime", v.get("intime"), "otp", v.get("otp")));
        }
        return rows;
    }

    private String visitorOut(Map<String, String> p) {
        for (Map<String, String> v : visits) {
            if (!v.get("id").equals(p.get("id"))) continue;
            if (p.get("type") != null && !p.get("type").equalsIgnoreCase(v.get("user_type"))) return "Visitor type does not match.";
            if (!v.get("outtime").isEmpty()) return "Visitor is already out.";
            String out = p.getOrDefault("outtime", "");
            v.put("outtime", out.isEmpty() ? now() : out);
            return "Successfully";
        }
        return "No such visitor.";
    }

    private Map<String, Object> report(Map<String, String> p) {
        int days = Integer.parseInt(p.getOrDefault("daycount", "7").trim());
        List<Object> rows = new ArrayList<>();
        for (int d = 0; d < days; d++) {
            LocalDate date = LocalDate.now().minusDays(d);
            int[] counts = new int[CATEGORIES.size() + 1];
            for (Map<String, String> v : visits) {
                int c = indexOfIgnoreCase(v.get("user_type"));
                if (c < 0 || !date.equals(dayOf(v))) continue;
                counts[c]++;
                counts[CATEGORIES.size()]++;
            }
            List<Object> data = new ArrayList<>();
            for (int count : counts) data.add(String.valueOf(count));
            rows.add(map("name", date.format(DAY), "data", data));
        }
        List<Object> categories = new ArrayList<Object>(CATEGORIES);
        categories.add("Total");
        return map("category_array", categories, "visitor_array", rows);
    }

    private static int indexOfIgnoreCase(String type) {
        for (int i = 0; i < CATEGORIES.size(); i++) if (CATEGORIES.get(i).equalsIgnoreCase(type)) return i;
        return -1;
    }

    private static LocalDate dayOf(Map<String, String> visit) {
        String in = visit.getOrDefault("intime", "");
        try {
            return LocalDate.parse(in.substring(0, Math.min(10, in.length())), DAY);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void gatePass(HttpExchange ex, String id) throws IOException {
        Map<String, String> v = null;
        for (Map<String, String> visit : visits) if (visit.get("id").equals(id)) v = visit;
        if (v == null) {
            send(ex, 404, "text/html; charset=utf-8", bytes("<html><body><h3>No gate pass " + esc(id) + "</h3></body></html>"));
            return;
        }
        StringBuilder html = new StringBuilder("<html><head><title>Gate pass ").append(esc(id))
                .append("</title></head><body><h2>Gate Pass No. ").append(esc(id)).append("</h2><table>");
        String[][] rows = {{"Name", v.get("name")}, {"Visitor type", v.get("user_type")}, {"Mobile", v.get("mobileno")},
                {"Student", nameOf("students", v.get("studentprofileid"))}, {"Organization", v.get("organization")},
                {"Whom to meet", nameOf("teachers", v.get("meeting_to"))}, {"Purpose", nameOf("purposes", v.get("visitor_purpose_id"))},
                {"In time", v.get("intime")}, {"Out time", v.get("outtime")}, {"OTP", v.get("otp")}};
        for (String[] row : rows) {
            if (row[1] != null && !row[1].isEmpty()) html.append("<tr><th>").append(row[0]).append("</th><td>").append(esc(row[1])).append("</td></tr>");
        }
        send(ex, 200, "text/html; charset=utf-8", bytes(html.append("</table></body></html>").toString()));
    }

    private String nameOf(String listName, String id) {
        for (Map<String, Object> item : list(listName)) if (str(item, "id").equals(id)) return str(item, "name");
        return "";
    }

    // ---- files --------------------------------------------------------------------------------

    private void file(HttpExchange ex, String id) throws IOException {
        StoredFile f = files.get(id);
        if (f == null) {
            send(ex, 404, "text/plain", bytes("No such file"));
            return;
        }
        if (ex.getRequestURI().getQuery() != null && ex.getRequestURI().getQuery().contains("download")) {
            ex.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"" + f.name + "\"");
        }
        send(ex, 200, f.type, f.data);
    }

    private String fileUrl(StoredFile f) {
        return baseUrl() + "files/" + f.id;
    }

    private Map<String, Object> details(StoredFile f) {
        return map("content_type", f.type, "created_on", f.created, "download_file_path", fileUrl(f) + "?download=1",
                "filename", f.name, "savefilename", f.saveName(), "servingUrl", fileUrl(f));
    }

    /** A small PNG whose colour follows the name, so different pictures look different. */
    private static byte[] placeholderPng(String name) {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int colour = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.5f, 0.8f);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                boolean inCircle = (x - 32) * (x - 32) + (y - 32) * (y - 32) < 16 * 16;
                image.setRGB(x, y, inCircle ? 0xffffff : colour);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private static final class StoredFile {
        final String id, name, type, created;
        final byte[] data;

        StoredFile(String id, String name, String type, byte[] data, String created) {
            this.id = id;
            this.name = name == null ? id : name;
            this.type = type == null || type.isEmpty() ? "application/octet-stream" : type;
            this.data = data;
            this.created = created;
        }

        String saveName() {
            return id + "_" + name;
        }
    }

    // ---- HTTP plumbing ------------------------------------------------------------------------

    /** Query, url-encoded form and multipart fields into p; multipart files into uploads. */
    private static void readParams(HttpExchange ex, Map<String, String> p, Map<String, StoredFile> uploads) throws IOException {
        decodeForm(ex.getRequestURI().getRawQuery(), p);
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/x-www-form-urlencoded")) {
            decodeForm(new String(body, StandardCharsets.ISO_8859_1), p);
        } else if (type.startsWith("multipart/form-data")) {
            Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
            if (b.find()) readMultipart(new String(body, StandardCharsets.ISO_8859_1), b.group(1), p, uploads);
        }
    }

    /** Works on the body as ISO-8859-1 text, which maps every byte to one char and back. */
    private static void readMultipart(String body, String boundary, Map<String, String> p, Map<String, StoredFile> uploads) {
        String delimiter = "--" + boundary;
        int at = body.indexOf(delimiter);
        while (at >= 0 && !body.startsWith("--", at + delimiter.length())) {
            int partStart = body.indexOf("\r\n", at) + 2;
            int next = body.indexOf("\r\n" + delimiter, partStart);
            if (next < 0) break;
            int split = body.indexOf("\r\n\r\n", partStart);
            String headers = body.substring(partStart, split);
            byte[] content = body.substring(split + 4, next).getBytes(StandardCharsets.ISO_8859_1);
            String name = headerValue(headers, "(?:^|;)\\s*name=\"([^\"]*)\"");
            String fileName = headerValue(headers, "filename=\"([^\"]*)\"");
            if (fileName != null) {
                uploads.put(name, new StoredFile("", fileName, headerValue(headers, "(?i)^content-type:\\s*([^;\\s]+)"), content, ""));
            } else if (name != null) {
                p.put(name, new String(content, StandardCharsets.UTF_8));
            }
            at = next + 2;
        }
    }

    private static String headerValue(String headers, String regex) {
        Matcher m = Pattern.compile(regex, Pattern.MULTILINE).matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static void decodeForm(String raw, Map<String, String> p) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            p.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void json(HttpExchange ex, int status, Object body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", bytes(Json.write(body)));
    }

    private static void text(HttpExchange ex, String body) throws IOException {
        send(ex, 200, "text/plain; charset=utf-8", bytes(body));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    // ---- small helpers ------------------------------------------------------------------------

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> list(String name) {
        return (List<Map<String, Object>>) seed.get(name);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> cast(Object o) {
        return (Map<String, Object>) o;
    }

    private static Map<String, Object> obj(Map<String, Object> m, String key) {
        return cast(m.get(key));
    }

    private static String str(Map<String, Object> m, String key) {
        Object v = m.get(key);
        return v == null ? "" : v.toString();
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
