/**
 * Stand-in for the app's cloud backend (sign-in, registration and forgot-password service, licence
 * service, sync up/down service and the online report/invoice service), written from the app's
 * callers in worker/network. Plain in-memory HTTP server on 127.0.0.1; the app reaches it through
 * the JVM proxy settings with the MOBILE_TEST hosts, so requests arrive in absolute form for
 * several hosts. All paths are distinct, so it routes on the path alone. Replies are HTTP 200 with
 * Success/ErrorType, except /token (400 with "error" = EAuthServiceError code; never 401) and 401
 * for a bearer it did not issue. The licence service always refuses (RemainDay 0). Endpoints the
 * app never calls (device push registration, menu suggestion, GetChange) are left out (404).
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class BackendStub {

    /** One request as received, for tests. */
    public static final class Request {
        public final String method, host, path, body;
        public final Map<String, String> query;
        public final Headers headers;

        Request(String method, String host, String path, Map<String, String> query, Headers headers, String body) {
            this.method = method;
            this.host = host;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }
    }

    private static final class Account {
        String user, email, password, device, userId = UUID.randomUUID().toString();
        boolean active, verified, resetAllowed;
    }

    public static final String DEMO_USER = "0900000000", DEMO_PASSWORD = "12345678";

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
    private static final Pattern DATE = Pattern.compile("(\\d{4}-\\d\\d-\\d\\d)(?:[T ](\\d\\d:\\d\\d(?::\\d\\d(?:\\.\\d+)?)?))?\\s*(Z|[+-]\\d\\d:?\\d\\d)?");
    /** Tables the app applies on download (a *DL exists), masters before details. The invoice
     * tables are not sent back: the server holds the rows as rewritten for upload, not as the
     * device stores them. */
    private static final List<String> DOWNLOAD = Arrays.asList("Area", "AutoID", "Branch", "DBOption", "Employee", "Unit",
            "InventoryItemCategory", "InventoryItem", "InventoryItemAddition", "InventoryItemCategoryAddition", "ItemAdditionMap",
            "ItemSize", "ItemSizeMap", "MapObject", "PrintOption", "Order", "OrderDetail");
    private static final List<String> SALES = Arrays.asList("Order", "OrderDetail", "SAInvoice", "SAInvoiceDetail", "SAInvoicePayment");
    private static final List<String> INVENTORY = Arrays.asList("InventoryItem", "InventoryItemCategory", "InventoryItemAddition",
            "InventoryItemCategoryAddition", "ItemAdditionMap", "ItemSize", "ItemSizeMap", "Unit");
    private static final List<String> MAP = Arrays.asList("MapObject", "Area");

    private final HttpServer server;
    private final ExecutorService executor;
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>(), access = new HashMap<>(), refresh = new HashMap<>();
    /** company → table → ObjectID → row, and company → table → deleted ids (lower case). */
    private final Map<String, Map<String, Map<String, JsonObject>>> data = new HashMap<>();
    private final Map<String, Map<String, Set<String>>> deleted = new HashMap<>();
    private final Random random = new Random();

    private BackendStub(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        addAccount(DEMO_USER, "demo@example.com", DEMO_PASSWORD);
    }

    public static BackendStub start(int port) {
        try {
            BackendStub stub = new BackendStub(port);
            stub.server.start();
            return stub;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        BackendStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("BackendStub listening on 127.0.0.1:" + stub.port());
        Thread.currentThread().join();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** Last verification code sent to this phone number or e-mail address (null if none). */
    public synchronized String lastCode(String phoneOrEmail) {
        return codes.get(phoneOrEmail);
    }

    /** Rows of a table as last uploaded by a company (table name without brackets). */
    public synchronized List<JsonObject> rows(String companyCode, String table) {
        return new ArrayList<>(table(companyCode, table).values());
    }

    /** An active account whose user name, company code and phone are the phone number. */
    public synchronized void addAccount(String phone, String email, String password) {
        Account a = new Account();
        a.user = phone;
        a.email = email == null ? "" : email;
        a.password = password;
        a.active = true;
        accounts.put(phone, a);
    }

    /** Issues {access_token, refresh_token} for a user, as /token does. */
    public synchronized String[] issueTokens(String user) {
        String[] t = {UUID.randomUUID().toString(), UUID.randomUUID().toString()};
        access.put(t[0], user);
        refresh.put(t[1], user);
        return t;
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String reply;
        try {
            URI uri = ex.getRequestURI();
            String host = uri.getHost() != null ? uri.getHost() : ex.getRequestHeaders().getFirst("Host");
            String path = uri.getPath().replaceFirst("^/+", "");
            Map<String, String> query = uri.getRawQuery() != null ? form(uri.getRawQuery()) : new LinkedHashMap<>();
            ByteArrayOutputStream in = new ByteArrayOutputStream();
            ex.getRequestBody().transferTo(in);
            String body = in.toString("UTF-8");
            Request req = new Request(ex.getRequestMethod(), host, path, query, ex.getRequestHeaders(), body);
            requests.add(req);
            System.out.println("[backend] " + req.method + " " + host + "/" + path);
            synchronized (this) {
                String auth = req.headers.getFirst("Authorization");
                if (!path.equalsIgnoreCase("token") && auth != null && auth.startsWith("Bearer ") && !auth.equals("Bearer null")
                        && !access.containsKey(auth.substring(7).trim())) {
                    status = 401;
                    reply = "{\"Message\":\"Authorization has been denied for this request.\"}";
                } else if (path.equalsIgnoreCase("token")) {
                    JsonObject r = token(req);
                    status = r.has("error") ? 400 : 200;
                    reply = GSON.toJson(r);
                } else {
                    JsonElement r = route(path.toLowerCase(), req, body.trim().isEmpty() ? new JsonObject() : parse(body).getAsJsonObject());
                    status = r == null ? 404 : 200;
                    reply = r == null ? "{\"Message\":\"No stand-in for this path\"}" : GSON.toJson(r);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            reply = "{\"Message\":" + GSON.toJson(String.valueOf(e)) + "}";
        }
        byte[] out = reply.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonElement route(String path, Request req, JsonObject b) throws IOException {
        switch (path) {
            case "apicommon/getlicenseobjectinfo": {
                // Always refuses, in the form the app acts on: a trial with no day left.
                JsonObject lic = obj("LicenseType", 0, "RemainDay", 0, "OverDay", 1, "LoginRestricted", true, "AddDataRestricted", true,
                        "EditDataRestricted", true, "DeleteDataRestricted", true, "ExpiredDate", ISO.format(ZonedDateTime.now().minusDays(1)));
                return obj("Success", true, "ErrorType", 0, "CompanyCode", s(b, "CompanyCode"), "Data", GSON.toJson(lic));
            }
            case "apiauthen/validatedevice": {
                Account a = accounts.get(trim(s(b, "CompanyCode")));
                return a != null && a.device != null && !a.device.equals(s(b, "DeviceID")) ? fail(14) : ok();
            }
            case "apiauthen/forgetpassword": {
                Account a = active(s(b, "UserName"));
                if (a == null) return fail(4);
                sendCode(a);
                return obj("Success", true, "ErrorType", 0, "CompanyCode", a.user, "Data", a.email);
            }
            case "apiauthen/resentverifycodeforgetpassword": {
                Account a = active(s(b, "UserName"));
                if (a == null) return fail(4);
                sendCode(a);
                return ok();
            }
            case "apiauthen/confirmverifycode": {
                Account a = active(s(b, "UserName"));
                if (a == null || !codeMatches(a, s(b, "VerifyCode"))) return fail(5);
                a.resetAllowed = true;
                return ok();
            }
            case "apiauthen/getnewpassword": {
                Account a = active(s(b, "UserName"));
                if (a == null || !a.resetAllowed || trim(s(b, "Password")).isEmpty()) return fail(3);
                a.password = s(b, "Password").trim();
                a.resetAllowed = false;
                return ok();
            }
            case "apiauthen/changepassword": {
                Account a = active(s(b, "UserName") != null ? s(b, "UserName") : req.headers.getFirst("CompanyCode"));
                if (a == null || !a.password.equals(s(b, "Password")) || s(b, "NewPassword") == null) return fail(1);
                a.password = s(b, "NewPassword");
                return ok();
            }
            case "apiauthen/resetdata":
            case "apiauthen/resetdatacustom": {
                String company = company(req, b);
                Map<String, Map<String, JsonObject>> tables = data.getOrDefault(company, new HashMap<>());
                Set<String> drop = new HashSet<>(SALES);
                if (path.endsWith("resetdata") || bool(b, "IsDeleteAllData")) drop.addAll(tables.keySet());
                if (!bool(b, "IsNotDeleteInventory")) drop.addAll(INVENTORY);
                if (!bool(b, "IsNotDeleteMap")) drop.addAll(MAP);
                tables.keySet().removeAll(drop);
                deleted.getOrDefault(company, new HashMap<>()).keySet().removeAll(drop);
                return ok();
            }
            case "api/register/actionregister": {
                String phone = trim(s(b, "CompanyCode"));
                if (phone.isEmpty()) return fail(1);
                Account a = accounts.get(phone);
                if (a != null && a.active) return fail(405);
                a = new Account();
                a.user = phone;
                a.email = trim(s(b, "ContactEmail"));
                a.password = s(b, "Password");
                accounts.put(phone, a);
                sendCode(a);
                return ok();
            }
            case "api/register/resendverifycoderegister": {
                Account a = accounts.get(trim(s(b, "CompanyCode")));
                if (a == null || a.active) return fail(406);
                sendCode(a);
                return ok();
            }
            case "api/register/confirmverifycoderegister": {
                Account a = accounts.get(trim(s(b, "CompanyCode")));
                if (a == null || a.active) return fail(406);
                a.verified = codeMatches(a, s(b, "VerifyCode"));
                return obj("Success", true, "ErrorType", 0, "Data", String.valueOf(a.verified));
            }
            case "api/register/activeaccount": {
                Account a = accounts.get(trim(s(b, "CompanyCode")));
                if (a == null || a.active || !a.verified) return fail(406);
                if (trim(s(b, "Password")).isEmpty()) return fail(1);
                a.password = s(b, "Password").trim();
                a.active = true;
                return ok();
            }
            case "apicommon/getrevenuereport":
                return revenue(company(req, b), b);
            case "apicommon/getrevenuereportbyitem":
                return revenueByItem(company(req, b), b);
            case "apicommon/getlistsainvoiceforsmartphone": {
                String company = company(req, b), filter = trim(s(b, "FilterText")).toLowerCase();
                int status = (int) num(b, "PaymentStatus");
                JsonArray list = new JsonArray();
                for (JsonObject inv : invoices(company, instant(b.get("StartDate")), instant(b.get("EndDate")))) {
                    boolean cancel = bool(inv, "IsCancelInvoice");
                    if ((status == 1 && cancel) || (status == 2 && !cancel) || !trim(s(inv, "RefNo")).toLowerCase().contains(filter)) continue;
                    list.add(obj("RefID", s(inv, "RefID"), "RefDate", s(inv, "RefDate"), "RefNo", s(inv, "RefNo"),
                            "TotalAmount", num(inv, "TotalAmount"), "EditMode", 0));
                }
                return obj("Success", true, "ErrorType", 0, "TotalCount", list.size(), "Data", list);
            }
            case "apicommon/getsainvoicedetail":
            case "apicommon/getlistsainvoicecancel": {
                String company = company(req, b), refID = s(b, "RefID");
                JsonObject inv = refID == null ? null : table(company, "SAInvoice").get(refID);
                if (inv == null) return fail(3);
                JsonObject master = inv.deepCopy();
                master.addProperty("VATAmount", num(inv, "TaxAmount"));
                boolean destroyed = false;
                for (JsonObject o : table(company, "SAInvoice").values()) destroyed |= refID.equalsIgnoreCase(s(o, "ReferenceRefID"));
                master.addProperty("IsExistsDestroyInvoice", destroyed);
                JsonArray details = children(company, "SAInvoiceDetail", refID);
                if (path.endsWith("cancel")) {
                    if (destroyed || bool(inv, "IsCancelInvoice")) return fail(3);
                    return obj("Success", true, "ErrorType", 0, "Master", master, "ListDetail", details,
                            "ListPayment", children(company, "SAInvoicePayment", refID));
                }
                return obj("Success", true, "ErrorType", 0, "TotalCount", details.size(), "Master", master, "ListDetail", details);
            }
            case "apisyncup/syncuploaddata":
                return new JsonPrimitive(compress(GSON.toJson(upload(company(req, b), b))));
            case "apisyncdown/getsyncdata":
                return new JsonPrimitive(compress(GSON.toJson(download(company(req, b)))));
            default:
                return null;
        }
    }

    // ---- sign-in ----

    private JsonObject token(Request req) {
        Map<String, String> fields = form(req.body);
        if ("refresh_token".equals(fields.get("grant_type"))) {
            String user = refresh.remove(trim(fields.get("refresh_token")));
            if (user == null) return obj("error", "invalid_grant", "error_description", "Refresh token không hợp lệ");
            return tokenReply(accounts.get(user));
        }
        String user = trim(fields.get("username"));
        String password = fields.getOrDefault("password", "");
        Account a = active(user);
        if (user.isEmpty()) return obj("error", "2", "error_description", "Chưa nhập mã công ty");
        if (a == null) return obj("error", "4", "error_description", "Tài khoản không tồn tại");
        if (!a.password.equals(password)) return obj("error", "1", "error_description", "Sai tên đăng nhập hoặc mật khẩu");
        String device = req.headers.getFirst("DeviceID");
        boolean reset = "true".equalsIgnoreCase(req.query.get("IsResetDevice")) || "true".equalsIgnoreCase(req.headers.getFirst("IsResetDevice"));
        if (a.device != null && !a.device.equals(device) && !reset) return obj("error", "14", "error_description", "Tài khoản đang dùng trên thiết bị khác");
        a.device = device;
        return tokenReply(a);
    }

    private JsonObject tokenReply(Account a) {
        String[] t = issueTokens(a.user);
        JsonObject employee = obj("UserID", a.userId, "UserName", a.user, "FullName", a.user, "Mobile", a.user, "Email", a.email);
        return obj("access_token", t[0], "token_type", "bearer", "expires_in", 86399, "refresh_token", t[1], "UserName", a.user,
                "UserID", a.userId, "CompanyCode", a.user, "Employee", GSON.toJson(employee));
    }

    private Account active(String user) {
        Account a = accounts.get(trim(user));
        return a != null && a.active ? a : null;
    }

    private void sendCode(Account a) {
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(a.user, code);
        if (!a.email.isEmpty()) codes.put(a.email, code);
        System.out.println("[backend] verification code for " + a.user + (a.email.isEmpty() ? "" : " / " + a.email) + ": " + code);
    }

    private boolean codeMatches(Account a, String code) {
        return code != null && code.trim().equals(codes.get(a.user));
    }

    // ---- sync ----

    private JsonObject upload(String company, JsonObject b) throws IOException {
        if (company.isEmpty() || s(b, "Data") == null) return obj("Success", false, "ErrorType", 99, "Message", "Thiếu CompanyCode hoặc Data");
        String raw = s(b, "Data").trim();
        for (JsonElement r : parse(raw.startsWith("[") ? raw : decompress(raw)).getAsJsonArray()) store(company, r.getAsJsonObject());
        return obj("Success", true, "ErrorType", 0);
    }

    private void store(String company, JsonObject r) {
        String table = trim(s(r, "TableName")).replace("[", "").replace("]", ""), id = s(r, "ObjectID"), json = s(r, "Data");
        if (table.equals("SAInvoiceData")) {
            if (json != null) for (JsonElement inner : parse(json).getAsJsonArray()) store(company, inner.getAsJsonObject());
        } else if (id != null && num(r, "Action") == 3) {
            table(company, table).remove(id);
            deleted.computeIfAbsent(company, k -> new HashMap<>()).computeIfAbsent(table, k -> new HashSet<>()).add(id.toLowerCase());
        } else if (id != null && json != null) {
            table(company, table).put(id, parse(json).getAsJsonObject());
            deleted.getOrDefault(company, new HashMap<>()).getOrDefault(table, new HashSet<>()).remove(id.toLowerCase());
        }
    }

    /** Full snapshot: every stored row with EditMode 1 (upsert) and the ids deleted since. */
    private JsonObject download(String company) {
        JsonArray list = new JsonArray();
        for (String table : DOWNLOAD) {
            JsonArray rows = new JsonArray();
            for (JsonObject row : table(company, table).values()) {
                JsonObject copy = row.deepCopy();
                copy.addProperty("EditMode", 1);
                rows.add(copy);
            }
            Set<String> gone = deleted.getOrDefault(company, new HashMap<>()).getOrDefault(table, new HashSet<>());
            if (rows.size() == 0 && gone.isEmpty()) continue;
            list.add(obj("TableName", table, "InsertUpdateList", rows.size() == 0 ? null : GSON.toJson(rows),
                    "DeleteList", gone.isEmpty() ? null : String.join(";", gone) + ";"));
        }
        return obj("Success", true, "ErrorType", 0, "LastSynDate", ISO.format(ZonedDateTime.now()), "Data", list);
    }

    public static String compress(String text) throws IOException {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        os.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(text.length()).array());
        try (GZIPOutputStream gz = new GZIPOutputStream(os)) {
            gz.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return Base64.getEncoder().encodeToString(os.toByteArray());
    }

    public static String decompress(String text) throws IOException {
        byte[] bytes = Base64.getMimeDecoder().decode(text);
        if (bytes.length <= 4) return "";
        try (GZIPInputStream gz = new GZIPInputStream(new ByteArrayInputStream(bytes, 4, bytes.length - 4))) {
            return new String(gz.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    // ---- reports and invoices (from the synced invoices) ----

    private List<JsonObject> invoices(String company, Instant from, Instant to) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject inv : table(company, "SAInvoice").values()) {
            Instant at = instant(inv.get("RefDate"));
            if (at != null && (from == null || !at.isBefore(from)) && (to == null || !at.isAfter(to))) list.add(inv);
        }
        return list;
    }

    private JsonArray children(String company, String table, String refID) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : table(company, table).values()) if (refID.equalsIgnoreCase(s(o, "RefID"))) list.add(o);
        list.sort((x, y) -> Double.compare(num(x, "SortOrder"), num(y, "SortOrder")));
        return GSON.toJsonTree(list).getAsJsonArray();
    }

    /** Payments of the invoices in range, by payment type, day and hour of the invoice date. */
    private JsonObject revenue(String company, JsonObject b) {
        Map<String, JsonObject> invoices = new HashMap<>();
        for (JsonObject inv : invoices(company, instant(b.get("Fromdate")), instant(b.get("Todate")))) invoices.put(s(inv, "RefID"), inv);
        Map<Integer, Double> byType = new TreeMap<>(), byHour = new TreeMap<>();
        Map<LocalDate, Double> byDay = new TreeMap<>();
        for (JsonObject pay : table(company, "SAInvoicePayment").values()) {
            JsonObject inv = invoices.get(s(pay, "RefID"));
            if (inv == null) continue;
            double amount = num(pay, "Amount");
            ZonedDateTime at = instant(inv.get("RefDate")).atZone(ZoneId.systemDefault());
            byType.merge((int) num(pay, "PaymentType"), amount, Double::sum);
            byDay.merge(at.toLocalDate(), amount, Double::sum);
            byHour.merge(at.getHour(), amount, Double::sum);
        }
        JsonArray payments = new JsonArray(), days = new JsonArray(), hours = new JsonArray();
        byType.forEach((type, amount) -> payments.add(obj("PaymentType", type, "Amount", amount)));
        byDay.forEach((day, amount) -> days.add(obj("RefDate", ISO.format(day.atStartOfDay(ZoneId.systemDefault())), "Amount", amount)));
        byHour.forEach((hour, amount) -> hours.add(obj("RefHour", String.format("%02d", hour), "Amount", amount)));
        return obj("Success", true, "ErrorType", 0, "Data", obj("ListRevenueByDay", days, "ListRevenueByHour", hours, "ListPayment", payments));
    }

    /** Per item: ItemAmount = its line and child lines (additions), TotalPromotionAmount = its
     * promotion lines (RefDetailType 3), Amount = the difference. */
    private JsonObject revenueByItem(String company, JsonObject b) {
        Set<String> refIDs = new HashSet<>();
        for (JsonObject inv : invoices(company, instant(b.get("Fromdate")), instant(b.get("Todate")))) refIDs.add(s(inv, "RefID"));
        Map<String, JsonObject> lines = new HashMap<>();
        for (JsonObject d : table(company, "SAInvoiceDetail").values()) if (refIDs.contains(s(d, "RefID"))) lines.put(s(d, "RefDetailID"), d);
        Map<String, JsonObject> items = new LinkedHashMap<>();
        for (JsonObject d : lines.values()) {
            JsonObject root = d;
            for (int i = 0; i < 5 && s(root, "ParentID") != null && lines.containsKey(s(root, "ParentID")); i++) root = lines.get(s(root, "ParentID"));
            String itemID = s(root, "ItemID") != null ? s(root, "ItemID") : s(root, "InventoryItemAdditionID");
            JsonObject item = items.get(String.valueOf(itemID));
            if (item == null) items.put(String.valueOf(itemID), item = obj("ItemID", itemID, "ItemName", s(root, "ItemName"), "Quantity", 0));
            if (d == root) add(item, "Quantity", num(d, "Quantity"));
            add(item, num(d, "RefDetailType") == 3 ? "TotalPromotionAmount" : "ItemAmount", num(d, "Amount"));
        }
        JsonArray list = new JsonArray();
        for (JsonObject item : items.values()) {
            item.addProperty("Amount", num(item, "ItemAmount") - num(item, "TotalPromotionAmount"));
            list.add(item);
        }
        return obj("Success", true, "ErrorType", 0, "Data", list);
    }

    // ---- helpers ----

    private Map<String, JsonObject> table(String company, String table) {
        return data.computeIfAbsent(company, k -> new HashMap<>()).computeIfAbsent(table, k -> new LinkedHashMap<>());
    }

    /** Company from the CompanyCode query parameter, header or body field, else from the bearer. */
    private String company(Request req, JsonObject b) {
        String c = req.query.get("CompanyCode");
        if (c == null || c.trim().isEmpty()) c = req.headers.getFirst("CompanyCode");
        if (c == null || c.trim().isEmpty()) c = s(b, "CompanyCode");
        String auth = req.headers.getFirst("Authorization");
        if ((c == null || c.trim().isEmpty()) && auth != null && auth.length() > 7) c = access.get(auth.substring(7).trim());
        return trim(c);
    }

    private static JsonElement parse(String json) {
        JsonElement e = JsonParser.parseString(json);
        // A body sent as a JSON string literal holds the JSON itself.
        return e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() ? JsonParser.parseString(e.getAsString()) : e;
    }

    private static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            if (keyValues[i + 1] != null) o.add((String) keyValues[i], GSON.toJsonTree(keyValues[i + 1]));
        }
        return o;
    }

    private static JsonObject ok() {
        return obj("Success", true, "ErrorType", 0);
    }

    private static JsonObject fail(int errorType) {
        return obj("Success", false, "ErrorType", errorType, "ErrorMessage", "Lỗi " + errorType);
    }

    private static void add(JsonObject o, String key, double value) {
        o.addProperty(key, num(o, key) + value);
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static double num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    private static boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    private static String trim(String s) {
        return s == null ? "" : s.trim();
    }

    /** The decoded fields of a form-encoded string: a query, or the /token body. */
    private static Map<String, String> form(String raw) {
        Map<String, String> fields = new LinkedHashMap<>();
        for (String p : raw.split("&")) {
            int i = p.indexOf('=');
            fields.put(URLDecoder.decode(i < 0 ? p : p.substring(0, i), StandardCharsets.UTF_8), i < 0 ? "" : URLDecoder.decode(p.substring(i + 1), StandardCharsets.UTF_8));
        }
        return fields;
    }

    /** The app's date strings: ISO with "+07:00", "+0700", "Z" or no offset (device local time). */
    private static Instant instant(JsonElement e) {
        if (e == null || !e.isJsonPrimitive()) return null;
        Matcher m = DATE.matcher(e.getAsString().trim());
        if (!m.lookingAt()) return null;
        LocalDateTime t = LocalDateTime.parse(m.group(1) + "T" + (m.group(2) == null ? "00:00" : m.group(2)));
        return m.group(3) == null ? t.atZone(ZoneId.systemDefault()).toInstant() : t.toInstant(ZoneOffset.of(m.group(3)));
    }
}
