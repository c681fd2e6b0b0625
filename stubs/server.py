#!/usr/bin/env python3
"""Stand-in for the club's backend server, which can't be had here.

A small replacement, Python 3 standard library only, that answers the calls the app makes: the
Retrofit interfaces in api/ (PitchApi, PitchApi2, ClubApi, OAuthLoginApi, ImageUploadService), the
ktor client's token refresh and match feed of app/client and sdk/, and the Phoenix-style websocket
joined by app/channel. It keeps what the app posts, puts and deletes in memory and serves it back;
its first content comes from the JSON data file named at start, which it never writes.

    python3 stubs/server.py --port 8089 --data stubs/data.json

It binds 127.0.0.1 only. Every path is matched on its tail, so any base URL path the app puts in
front (e.g. http://127.0.0.1:8089/ or http://127.0.0.1:8089/api/v5/clubs/) reaches the same rows.
Sign-in codes (SMS or e-mail) are printed on standard output instead of being sent. Purchases
always answer unpaid (402), and nothing here makes a subscription.

It also stands in for the Branch link service: v1/install, v1/open and v1/url answer the Branch SDK's
session and short-link requests (the SDK takes only an https address; the tests hand it a network layer
that calls this server over plain HTTP).
"""
import argparse, base64, hashlib, hmac, html, json, re, secrets, struct, threading, time, zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, quote, unquote, urlsplit

SECRET = secrets.token_bytes(32)
ACCESS_TTL = 3600
REFRESH_TTL = 30 * 24 * 3600
LOCK = threading.RLock()
DB = {}                      # collection name -> list of items (dicts)
OTPS = {}                    # (kind, address) -> code
USED = set()                 # single-use token ids (refresh and challenge tokens)
GENERATION = {}              # user id -> sign-out counter; tokens of an older generation are refused
UPLOADS = {}                 # file name -> (content type, bytes)


class Err(Exception):
    def __init__(self, status, code, message=None, body=None):
        super().__init__(message or code)
        self.status, self.code, self.message = status, code, message or code.replace("_", " ")
        self.body = body    # a refusal in its own shape, where the app reads another than error_code/error_message


def now_iso():
    return time.strftime("%Y-%m-%dT%H:%M:%SZ", time.gmtime())


# ---- tokens: HS256 JWTs carrying iat and exp, which the app reads to plan its refresh ----

def _b64(data):
    return base64.urlsafe_b64encode(data).rstrip(b"=").decode()


def _unb64(text):
    return base64.urlsafe_b64decode(text + "=" * (-len(text) % 4))


def make_token(user_id, typ, ttl):
    now = int(time.time())
    claims = {"sub": str(user_id), "typ": typ, "iat": now, "exp": now + ttl,
              "jti": secrets.token_hex(8), "gen": GENERATION.get(str(user_id), 0)}
    head = _b64(json.dumps({"alg": "HS256", "typ": "JWT"}).encode()) + "." + _b64(json.dumps(claims).encode())
    return head + "." + _b64(hmac.new(SECRET, head.encode(), hashlib.sha256).digest())


def read_token(token, typ):
    """The claims of a valid, unexpired token of the given type, else None."""
    try:
        head, payload, sig = token.split(".")
        if not hmac.compare_digest(_unb64(sig), hmac.new(SECRET, (head + "." + payload).encode(), hashlib.sha256).digest()):
            return None
        claims = json.loads(_unb64(payload))
    except (ValueError, TypeError):
        return None
    if claims.get("typ") != typ or claims["exp"] < time.time() or claims["jti"] in USED:
        return None
    return claims if claims.get("gen") == GENERATION.get(claims["sub"], 0) else None


def use_once(token, typ):
    claims = read_token(token, typ)
    if claims is None:
        raise Err(401, "invalid_token")
    USED.add(claims["jti"])
    return claims


def token_pair(user_id):
    return make_token(user_id, "access", ACCESS_TTL), make_token(user_id, "refresh", REFRESH_TTL)


# ---- the store ----

def norm(value):
    return str(value).lower() if isinstance(value, bool) else str(value)


def matches(item, where):
    return all(norm(item.get(k)) == norm(v) for k, v in where.items())


def find(coll, where):
    return [i for i in DB.setdefault(coll, []) if matches(i, where)]


def find_one(coll, where):
    found = find(coll, where)
    if not found:
        raise Err(404, "not_found", "%s not found" % coll)
    return found[0]


def stored(body):
    """A posted body as it is kept: the store gives ids, and a password is kept hidden (keys
    starting with _ are never served)."""
    return {("_password" if k == "password" else k): v for k, v in body.items() if k != "id"}


def remove(coll, gone):
    DB[coll] = [i for i in DB[coll] if not any(i is g for g in gone)]


def insert(coll, item, newest_first=True):
    items = DB.setdefault(coll, [])
    ids = [i["id"] for i in items if isinstance(i.get("id"), int)]
    item = dict(item, id=max(ids, default=0) + 1)
    item.setdefault("inserted_at", now_iso())
    items.insert(0 if newest_first else len(items), item)
    return item


def public(value):
    if isinstance(value, dict):
        return {k: public(v) for k, v in value.items() if not k.startswith("_")}
    if isinstance(value, list):
        return [public(v) for v in value]
    return value


def query_filter(items, query):
    """Narrows a list by the query: a key that items carry must equal (or, for a list field,
    contain) one of the given values; exclude_type drops a type; limit cuts the list."""
    for key, values in query.items():
        name = key[:-2] if key.endswith("[]") else key
        if name in ("page", "page_size", "order_by", "limit", "access_token"):
            continue
        if name == "exclude_type":
            items = [i for i in items if norm(i.get("type")) not in values]
            continue
        def ok(item):
            if name not in item:
                return True
            field = item[name]
            if isinstance(field, list):
                return any(norm(e.get("slug", e.get("id")) if isinstance(e, dict) else e) in values for e in field)
            return norm(field) in values
        items = [i for i in items if ok(i)]
    if "limit" in query:
        items = items[:int(query["limit"][0])]
    return items


# ---- the routes: (method, path, op, collection, fields, envelope, public) ----
# fields: "name=source" pairs; source is {path param}, ?query, @header, ^body field, me (the
# signed-in user) or a literal. They select the items; a pair written +name=source is only set on
# what is written. Envelopes: page (DataResponse), data (SingleDataResponse/SimpleResponse),
# raw (the item or list itself), none (no body), wrap:key ({key: ...}).

ROUTES = [
    # sign-in and the user (PitchApi, PitchApi2)
    ("POST", "user/session", "otp_phone", "", "", "none", True),
    ("DELETE", "user/session", "logout", "", "", "none", False),
    ("POST", "user/guest_user", "guest", "users", "", "none", True),
    ("POST", "user/session/confirm", "confirm", "users", "", "raw", True),
    ("POST", "user/session/refresh", "refresh", "", "", "raw", True),
    ("GET", "user/auth/challenge", "challenge", "", "", "raw", True),
    ("POST", "user/auth/challenge", "verify_challenge", "public_keys", "", "raw", True),
    ("POST", "user/auth/key", "upsert", "public_keys", "user_id=me", "raw", False),
    ("POST", "user/me", "register", "users", "", "raw", True),
    ("GET", "user/me", "get", "users", "id=me", "raw", False),
    ("PATCH", "user/{id}", "update", "users", "id={id},id=me", "raw", False),
    ("POST", "user/{id}/report", "create", "reports", "+user_id={id},+reporter_id=me", "none", False),
    ("GET", "user/{id}/get_ab_identifier", "get", "ab_identifiers", "user_id={id}", "raw", False),
    ("GET", "user/oauth/link/{provider}", "get", "oauth_providers", "id={provider}", "raw", False),
    ("GET", "user/oauth/tokens/{provider}", "list", "oauth_tokens", "provider={provider},user_id=me", "page", False),
    ("POST", "user/me/send_email_confirmation", "otp_email", "", "", "none", False),
    ("POST", "user/me/skip_onboarding", "update", "users", "id=me,+onboarding_skipped=true", "none", False),
    ("POST", "me/send_email_confirmation_otp", "otp_email", "", "", "none", False),
    ("POST", "me/verify_email", "verify_email", "users", "", "none", False),
    ("POST", "session/email", "email_session", "users", "", "raw", True),
    ("POST", "me/send_reset_password_otp", "otp_email", "", "", "none", True),
    ("POST", "me/reset_password", "reset_password", "users", "", "none", True),
    ("GET", "me/season_ticket_details", "get", "season_tickets", "user_id=me", "raw", False),
    ("GET", "me/active_subscription", "get", "subscriptions", "user_id=me", "raw", False),
    ("GET", "admin-pass", "get", "admin_passes", "user_id=me", "raw", False),
    ("GET", "onboarding/premium", "get", "onboarding_messages", "ab_identifier=@ab-identifier", "raw", False),
    ("POST", "push/subscribe", "upsert", "push_subscriptions", "user_id=me", "none", False),
    ("POST", "push/mute", "mute", "push_mutes", "+user_id=me", "none", False),
    ("POST", "file/new", "file_new", "", "", "raw", False),
    ("PUT", "uploads/{name}", "upload", "", "", "none", True),
    ("GET", "uploads/{name}", "download", "", "", "raw", True),
    ("GET", "documents/{name}", "document", "", "", "raw", True),
    ("GET", "images/{name}", "image", "", "", "raw", True),
    ("GET", "api/health", "health", "", "", "raw", True),
    # purchases: the stand-in never takes a payment
    ("POST", "subscriptions", "unpaid", "", "", "none", False),
    ("POST", "subscriptions/gifted/bought", "unpaid", "", "", "raw", False),
    ("POST", "purchases/content/{content_type}/{content_id}", "unpaid", "", "", "raw", False),
    ("POST", "shop/checkout3d", "unpaid", "", "", "raw", False),
    ("POST", "shop/finalize-checkout3d", "unpaid", "", "", "none", False),
    ("GET", "subscriptions/gifted/list", "list", "gifts", "buyer_id=me", "raw", False),
    ("GET", "subscriptions/gifted/status", "get", "gifts", "id=?id", "raw", False),
    ("PUT", "subscriptions/gifted/activate", "update", "gifts", "id=^id|gift_id,+activated_by=me", "none", False),
    # feed, comments, stories, series
    ("GET", "feed", "list", "feed", "", "page", False),
    ("GET", "forum/topics", "list", "feed", "", "page", False),
    ("GET", "feed/pinned", "list", "pinned", "", "page", False),
    ("POST", "feed/topics", "post", "feed", "type=topics,+user_id=me", "raw", False),
    ("POST", "feed/articles", "post", "feed", "type=articles,+user_id=me", "raw", False),
    ("PUT", "feed/{type}/{id}", "edit", "feed", "type={type},id={id},user_id=me", "raw", False),
    ("DELETE", "feed/{type}/{id}", "delete", "feed", "type={type},id={id},user_id=me", "none", False),
    # the app asks for a video of any kind (videos, youtube_videos, stream_amg_videos) under videos
    ("GET", "feed/videos/{id}", "get", "feed", "id={id}", "raw", False),
    ("GET", "feed/{type}/{id}", "get", "feed", "type={type},id={id}", "raw", False),
    ("GET", "feed/{type}/{id}/details", "media_details", "feed_details", "resource_type={type},resource_id={id}", "raw", False),
    ("GET", "feed/{type}/{id}/body", "article_body", "feed", "type={type},id={id}", "raw", True),
    ("POST", "feed/comments/{id}/report", "create", "reports", "+comment_id={id},+reporter_id=me", "none", False),
    ("POST", "feed/{type}/{id}/report", "create", "reports", "+resource_type={type},+resource_id={id},+reporter_id=me", "none", False),
    ("GET", "feed/{type}/{id}/comments", "list", "comments", "type={type},resource_id={id}", "page", False),
    ("POST", "feed/{type}/{id}/comments", "comment", "comments", "type={type},resource_id={id}", "raw", False),
    ("DELETE", "feed/{type}/{rid}/comments/{id}", "uncomment", "comments", "type={type},resource_id={rid},id={id},user_id=me", "none", False),
    ("GET", "{team_slug}/feed/{type}/{id}/comments", "list", "comments", "type={type},resource_id={id}", "page", False),
    ("POST", "{team_slug}/feed/matches/{id}/comments", "comment", "comments", "type=matches,resource_id={id}", "raw", False),
    ("GET", "stories", "list", "stories", "", "page", False),
    ("GET", "stories/{id}", "get", "stories", "id={id}", "raw", False),
    ("GET", "stories/{id}/items/{item}", "get", "story_items", "story_id={id},id={item}", "raw", False),
    ("POST", "stories/{id}/items/{item}/view", "view", "story_items", "story_id={id},id={item}", "raw", False),
    ("GET", "series", "list", "series", "", "page", False),
    ("GET", "series/{id}", "get", "series", "id={id}", "data", False),
    ("GET", "tags", "list", "tags", "", "data", False),
    ("GET", "ad_banners", "list", "ad_banners", "", "data", False),
    ("GET", "carousels/{id}", "get", "carousels", "id={id}", "data", False),
    ("GET", "match_birthday", "list", "match_birthdays", "date=?date", "raw", False),
    # polls, quizzes, chats
    ("GET", "social", "list", "questions", "", "page", False),
    ("GET", "social/info", "social_info", "questions", "", "raw", False),
    ("GET", "social/polls/{id}", "get", "questions", "id={id}", "raw", False),
    ("POST", "social/polls/{id}/answer", "upsert", "poll_answers", "poll_id={id},user_id=me", "none", False),
    ("GET", "social/quizzes/{id}", "get", "quizzes", "id={id}", "raw", False),
    ("POST", "social/quizzes/{id}/answer", "quiz_answer", "quizzes", "id={id}", "raw", False),
    ("GET", "{team_slug}/social/polls", "match_polls", "questions", "", "data", False),
    ("GET", "{team_slug}/social/quizzes", "list", "questions", "type=quiz", "data", False),
    ("GET", "v2/chats", "list", "chats", "", "page", False),
    ("GET", "v2/chats/{actor}/history", "list", "chat_history", "actor_id={actor},user_id=me", "page", False),
    ("GET", "v2/chats/{actor}/active_step", "chat_step", "", "", "data", False),
    ("PUT", "v2/chats/{actor}/steps/back", "chat_back", "", "", "data", False),
    ("POST", "v2/chats/{actor}/steps/{step}", "chat_answer", "", "", "data", False),
    # teams, matches, players, predictions, Starting 11
    ("GET", "teams", "list", "teams", "", "data", False),
    ("GET", "teams/{team_slug}/matches", "list", "matches", "team_slug={team_slug}", "raw", False),
    ("GET", "teams/{team_slug}/matches/results", "list", "match_results", "team_slug={team_slug}", "raw", False),
    ("GET", "teams/{team_slug}/matches/{id}", "get", "matches", "team_slug={team_slug},id={id}", "raw", False),
    ("GET", "teams/{team_slug}/tables", "list", "tables", "team_slug={team_slug}", "data", False),
    ("GET", "basketball/matches", "list", "basketball_matches", "team_slug=?team_slug_filter", "raw", False),
    ("GET", "basketball/matches/results", "list", "basketball_results", "team_slug=?team_slug_filter", "raw", False),
    ("GET", "basketball/rankings", "list", "basketball_rankings", "team_slug=?team_slug_filter", "raw", False),
    ("GET", "{team_slug}/players", "list", "players", "team_slug={team_slug}", "page", False),
    ("GET", "{team_slug}/players/{id}/stats", "list", "player_stats", "player_id={id}", "page", False),
    ("GET", "score_predictor/{match_id}/{user_id}", "get", "score_predictions", "match_id={match_id},user_id={user_id}", "raw", False),
    ("POST", "score_predictor/{match_id}", "predict", "score_predictions", "match_id={match_id},user_id=me", "raw", False),
    ("GET", "starting11/{match_id}/lineups", "lineup", "lineups", "match_id={match_id},user_id=?user_id", "raw", False),
    ("POST", "starting11/{match_id}/lineups", "upsert", "lineups", "match_id={match_id},user_id=me", "none", False),
    ("GET", "api/v5/clubs/{club}/score_predictor/user_rank", "get", "score_ranks", "user_id=me", "raw", False),
    ("GET", "api/v5/clubs/{club}/score_predictor/user_rank/{t}", "get", "score_ranks", "user_id=me,tournament_id={t}", "raw", False),
    ("GET", "api/v5/clubs/{club}/score_predictor/leaderboard", "list", "score_leaderboard", "", "page", False),
    ("GET", "api/v5/clubs/{club}/starting11/user_rank", "get", "starting11_ranks", "user_id=me", "raw", False),
    ("GET", "api/v5/clubs/{club}/starting11/leaderboard", "list", "starting11_leaderboard", "", "page", False),
    ("GET", "api/v5/clubs/{club}/tournaments/{id}", "get", "tournaments", "id={id}", "data", False),
    # shop
    ("GET", "shop/categories", "list", "categories", "", "raw", False),
    ("GET", "shop/categories/{id}/products", "list", "products", "category_id={id}", "raw", False),
    ("GET", "shop/products/{id}", "get", "products", "id={id}", "raw", False),
    ("GET", "shop/countries", "list", "countries", "", "raw", False),
    ("GET", "shop/countries/{country}/cities", "list", "cities", "country_id={country}", "raw", False),
    ("GET", "shop/countries/{country}/cities/{city}/districts", "list", "districts", "city_id={city}", "raw", False),
    ("GET", "shop/addresses", "list", "addresses", "user_id=me", "raw", False),
    ("POST", "shop/addresses", "address", "addresses", "+user_id=me", "none", False),
    ("PUT", "shop/addresses/{id}", "address", "addresses", "id={id},user_id=me", "none", False),
    ("DELETE", "shop/addresses/{id}", "delete", "addresses", "id={id},user_id=me", "none", False),
    ("GET", "shop/shipping-methods/{address}", "list", "shipping_methods", "", "raw", False),
    ("GET", "shop/payment-method", "get", "payment_methods", "", "raw", False),
    ("GET", "shop/cart", "cart", "", "", "raw", False),
    ("POST", "shop/cart", "create", "cart_items", "+user_id=me", "none", False),
    ("PUT", "shop/cart", "update", "cart_items", "id=^id|cart_item_id,user_id=me", "none", False),
    ("DELETE", "shop/cart/{id}", "delete", "cart_items", "id={id},user_id=me", "none", False),
    ("PUT", "shop/cart/use-discount", "discount", "", "", "none", False),
    ("PUT", "shop/cart/remove-discount", "delete", "cart_discounts", "user_id=me", "none", False),
    ("POST", "shop/cart/finalize", "cart", "", "", "raw", False),
    ("GET", "shop/order_items", "list", "order_items", "user_id=me", "raw", False),
    ("DELETE", "shop/order_items/{id}", "delete", "order_items", "id={id},user_id=me", "none", False),
    ("POST", "shop/login", "upsert", "shop_logins", "user_id=me", "none", False),
    ("GET", "shop/user_status", "shop_status", "shop_logins", "user_id=me", "raw", False),
    # tickets, cashless cards, vouchers, collect-ID
    ("GET", "tickets", "list", "tickets", "user_id=me", "page", False),
    ("GET", "cashless_cards", "list", "cashless_cards", "user_id=me", "raw", False),
    ("POST", "cashless_cards", "create", "cashless_cards", "+user_id=me", "raw", False),
    ("PUT", "cashless_cards/{id}", "update", "cashless_cards", "id={id},user_id=me", "raw", False),
    ("DELETE", "cashless_cards/{id}", "delete", "cashless_cards", "id={id},user_id=me", "none", False),
    ("GET", "cashless_cards/{id}/balance", "get", "cashless_balances", "card_id={id}", "raw", False),
    ("GET", "cashless_cards/{id}/transactions", "list", "cashless_transactions", "card_id={id}", "page", False),
    ("GET", "vouchers", "list", "vouchers", "user_id=me", "page", False),
    ("PUT", "vouchers/{id}/use", "update", "vouchers", "id={id},user_id=me,+used=true", "none", False),
    ("GET", "collectid/products", "list", "collectid_products", "", "data", False),
    ("GET", "collectid/products/{id}/events", "list", "collectid_events", "product_id={id}", "data", False),
    ("GET", "collectid/inventory", "list", "collect_ids", "user_id=me", "data", False),
    ("POST", "collectid/verify", "verify_tag", "collect_ids", "url=?url,+user_id=me", "raw", False),
    # the ktor client's refresh and the match feed it reads (token in the access_token query)
    ("POST", "api/v1/refresh", "sdk_refresh", "", "", "raw", True),
    ("GET", "v1/matches/{id}", "get", "sdk_matches", "id={id}", "wrap:match", False),
    ("GET", "v2/matches/{id}/periods", "list", "sdk_periods", "match_id={id}", "wrap:periods", False),
    ("GET", "v1/matches/{id}/statistics", "get", "sdk_statistics", "match_id={id}", "wrap:statistics", False),
    ("GET", "v2/matches/{id}/lineups", "get", "sdk_lineups", "match_id={id}", "wrap:lineups", False),
    ("GET", "v4_socket/websocket", "websocket", "", "", "none", True),
    # the Branch link service: a session for the SDK, and a link carrying the data it is made for
    ("POST", "v1/install", "branch_session", "", "", "raw", True),
    ("POST", "v1/open", "branch_session", "", "", "raw", True),
    ("POST", "v1/url", "branch_link", "", "", "raw", True),
    # a video's HLS stream (the players fetch it without a token)
    ("GET", "videos/{id}/playlist.m3u8", "hls_playlist", "", "", "raw", True),
    ("GET", "videos/{id}/{segment}", "hls_segment", "", "", "raw", True),
    # the club's video ad server (AppSettings.playerSettings' ad tag): a VAST answer with its first ad
    ("GET", "ads/vast.xml", "vast", "video_ads", "", "raw", True),
    # the ad service (the Google Mobile Ads stand-in's AdLoader): an ad unit's custom-format ad, 404 (a no-fill) where it has none
    ("GET", "gampad/ads", "get", "gam_ads", "unit=?iu", "raw", True),
    # the player kit's Kaltura-style manifest of an entry (MediaSource: {server}/p/{partner}/sp/{partner}00/playManifest/...)
    # under any stand-in URL given as the stream server: the same playlist, its segments beside it
    # the kit's manifest is a master playlist: the media playlist beside it and an English subtitle rendition
    ("GET", "p/{partner}/sp/{sp}/playManifest/entryId/{entry}/format/applehttp/protocol/https/a.m3u8", "hls_master", "", "", "raw", True),
    ("GET", "playManifest/entryId/{entry}/format/applehttp/protocol/https/media.m3u8", "hls_playlist", "", "", "raw", True),
    ("GET", "playManifest/entryId/{entry}/format/applehttp/protocol/https/media_720.m3u8", "hls_playlist", "", "", "raw", True),
    ("GET", "playManifest/entryId/{entry}/format/applehttp/protocol/https/subs_en.m3u8", "hls_subtitles", "", "", "raw", True),
    ("GET", "playManifest/entryId/{entry}/format/applehttp/protocol/https/subs_en.vtt", "hls_vtt", "", "", "raw", True),
    ("GET", "playManifest/entryId/{entry}/format/applehttp/protocol/https/{segment}", "hls_segment", "", "", "raw", True),
    # the player kit's analytics (AppEnvironments.statsUrl): each event a StatsSession sends, kept as it came
    ("GET", "SessionUpdate", "create", "stats_events", "+eid=?eid,+pid=?pid,+dhm=?dhm,+sid=?sid", "none", True),
]
ROUTES = [(m, p.split("/"), *rest) for m, p, *rest in ROUTES]


def route(method, segs):
    """The first row whose pattern matches the path's tail, trying the longest tail first."""
    for skip in range(len(segs) + 1):
        tail = segs[skip:]
        for row in ROUTES:
            if row[0] != method or len(row[1]) != len(tail):
                continue
            params = {}
            for pat, seg in zip(row[1], tail):
                if pat.startswith("{"):
                    params[pat[1:-1]] = seg
                elif pat != seg:
                    break
            else:
                return row, params
    return None, {}


def literal(text):
    try:
        return json.loads(text)
    except ValueError:
        return text


class Request:
    def __init__(self, handler, params, query, body, me):
        self.h, self.params, self.query, self.body, self.me = handler, params, query, body, me

    def value(self, source):
        if source == "me":
            if self.me is None:
                raise Err(401, "unauthorized")
            return self.me
        if source.startswith("{"):
            value = self.params[source[1:-1]]
            return int(value) if value.isdigit() else value
        if source.startswith("?"):
            return self.query.get(source[1:], [None])[0]
        if source.startswith("@"):
            return self.h.headers.get(source[1:])
        if source.startswith("^"):                  # a body field, under one of its names
            for name in source[1:].split("|"):
                if self.body.get(name) is not None:
                    return self.body[name]
            raise Err(422, "missing_" + source[1:].split("|")[0])
        return literal(source)

    def fields(self, spec):
        where, sets = {}, {}
        for pair in filter(None, spec.split(",")):
            name, source = pair.split("=", 1)
            value = self.value(source)
            if name.startswith("+"):
                sets[name[1:]] = value
            elif name in where and norm(where[name]) != norm(value):
                raise Err(403, "forbidden")          # e.g. PATCH user/{id} of another user
            elif value is not None:
                where[name] = value
        return where, sets

    def user(self):
        return find_one("users", {"id": self.value("me")})


# ---- generic operations ----

def op_list(r, coll, where, sets):
    items = find(coll, where)
    if coll == "questions" and r.me:          # whether this user answered each poll or quiz
        done = answered_ids(r.me)
        items = [with_poll_votes(dict(q, answered=norm(q["id"]) in done), r.me) for q in items]
    if coll == "stories":
        items = [with_story_items(r, s) for s in items]
    if coll == "feed":
        items = [with_url(r, i) for i in items]
    return query_filter(items, r.query)


def with_url(r, item):
    """A feed item whose relative url (an article's body, served here) is given as this server's URL."""
    url = item.get("url")
    return dict(item, url="http://%s/%s" % (r.h.headers.get("Host"), url)) if url and "://" not in url else item


def op_article_body(r, coll, where, sets):
    """An article's body page, which the article screen's web view loads from the item's url."""
    item = find_one(coll, where)
    page = "<html><body><h1>%s</h1><p>%s</p></body></html>" % (html.escape(item.get("title") or ""),
                                                              html.escape(item.get("body") or ""))
    return ("text/html; charset=utf-8", page.encode())


def with_poll_votes(question, me):
    """A poll as the app reads it (Poll.options' answers, selected_option): each option's votes in poll_answers
    (answer_id) and the option this user voted for; a man of the match vote names them as ManOfTheMatch does
    (selectedAnswerId, totalAnswers)."""
    if question.get("type") not in ("poll", "man_of_the_match"):
        return question
    votes = find("poll_answers", {"poll_id": question["id"]})
    mine = [v for v in votes if norm(v.get("user_id")) == norm(me)]
    options = [dict(o, answers=sum(1 for v in votes if norm(v.get("answer_id")) == norm(o["id"]))) for o in question.get("options", [])]
    selected = mine[-1].get("answer_id") if mine else None
    if question["type"] == "man_of_the_match":
        return dict(question, options=options, selectedAnswerId=selected, totalAnswers=len(votes))
    return dict(question, options=options, selected_option=selected)


def with_story_items(r, story):
    """A story collection as the app reads it (StoryCollection.items): its items from story_items, in order; a relative
    playlist_url is served here, so it is given as this server's URL."""
    return dict(story, items=[story_item(r, i) for i in find("story_items", {"story_id": story["id"]})])


def story_item(r, item):
    """A story item as its user reads it: viewed if they have seen it (each user's views are their own)."""
    viewed = item.get("viewed", False) or r.me in item.get("viewed_by", [])
    item = dict({k: v for k, v in item.items() if k != "viewed_by"}, viewed=viewed)
    return dict(item, playlist_url="http://%s/%s" % (r.h.headers.get("Host"), item["playlist_url"])) \
        if "://" not in item.get("playlist_url", "://") else item


def op_get(r, coll, where, sets):
    item = find_one(coll, where)
    return with_story_items(r, item) if coll == "stories" else story_item(r, item) if coll == "story_items" \
        else with_url(r, item) if coll == "feed" else item


def op_create(r, coll, where, sets):
    return insert(coll, dict(stored(r.body), **where, **sets))


def op_update(r, coll, where, sets):
    item = find_one(coll, where)
    item.update(stored(r.body), **sets, updated_at=now_iso())
    return item


def op_verify_tag(r, coll, where, sets):
    """A scanned collect-ID tag: a known link becomes the user's; another is refused in the shape the app
    reads a refused verification in (CollectIdError: errors.message)."""
    if not find(coll, where):
        raise Err(404, "not_found", body={"errors": {"message": "This tag is not a collect-ID tag"}})
    return op_update(r, coll, where, sets)


def op_mute(r, coll, where, sets):
    """A mute (or unmute) is kept, and the user's notifications_muted follows it (user/me serves it)."""
    op_create(r, coll, where, sets)
    r.user()["notifications_muted"] = bool(r.body.get("mute"))


def op_view(r, coll, where, sets):
    item = find_one(coll, where)   # a story item seen: one view more, and marked viewed for the user who saw it
    item.update(views=item.get("views", 0) + 1, viewed_by=[u for u in item.get("viewed_by", []) if u != r.me] + [r.me])
    return story_item(r, item)


def op_upsert(r, coll, where, sets):
    found = find(coll, where)
    return op_update(r, coll, where, sets) if found else op_create(r, coll, where, sets)


def op_lineup(r, coll, where, sets):
    """A user's Starting 11 lineup of a match; a user who has none gets the match's own row (no user_id): its
    formation and the players validated for it (validated_players), with no picks."""
    found = find(coll, where)
    return found[0] if found else find_one(coll, {"match_id": where["match_id"], "user_id": None})


def op_predict(r, coll, where, sets):
    item = op_upsert(r, coll, where, sets)   # a prediction comes back with its match's teams (ScorePredictionResponse)
    match = find_one("matches", {"id": where["match_id"]})
    item.update(home_team=match.get("home_team"), away_team=match.get("away_team"))
    return item


def op_delete(r, coll, where, sets):
    gone = find(coll, where)
    if not gone:
        raise Err(404, "not_found")
    remove(coll, gone)
    return gone


def author(user):
    return {k: user[k] for k in ("id", "username", "first_name", "last_name", "avatar_url") if k in user}


def op_post(r, coll, where, sets):
    """A topic or article posted is served with its author as user, as a comment is (the article screen offers its
    edit and delete to its author, CommentsViewModel.isOwnFeed), and its message as its body (what the app reads,
    Feed.text); an article gets its body page as its url, as the seeded ones have (the article screen loads it)."""
    item = op_create(r, coll, where, dict(sets, user=author(r.user()), **with_body(r)))
    if where["type"] == "articles":
        item["url"] = "feed/articles/%s/body" % item["id"]
    return with_url(r, item)


def op_edit(r, coll, where, sets):
    """A topic or article edited: its new message is its body too."""
    return op_update(r, coll, where, dict(sets, **with_body(r)))


def with_body(r):
    return {"body": r.body["message"]} if isinstance(r.body, dict) and "message" in r.body else {}


def op_comment(r, coll, where, sets):
    body, user = stored(r.body), r.user()
    item = insert(coll, dict(body, **where, user_id=r.me, user=author(user), likes=0, liked=False,
                             published_at=now_iso(), text=body.get("text", body.get("comment"))))
    broadcast("%s:%s" % (where["type"], where["resource_id"]), "new_comment", public(item))
    if where["type"] == "matches":   # the match centre follows its comments on match-comments:<match id>
        broadcast("match-comments:%s" % where["resource_id"], "new_comment", public(item))
    return item


def op_uncomment(r, coll, where, sets):
    if r.user().get("role") == "admin":   # the club's admin deletes anyone's comment (the app offers it, CommentMenuPresenter)
        where = {k: v for k, v in where.items() if k != "user_id"}
    gone = op_delete(r, coll, where, sets)[0]
    broadcast("%s:%s" % (where["type"], where["resource_id"]), "deleted_comment", {"id": gone["id"]})


def op_unpaid(r, coll, where, sets):
    raise Err(402, "payment_required", "The stand-in takes no payments")


def op_health(r, coll, where, sets):
    return {"status": "ok"}


# ---- sign-in ----

def pick(body, *names):
    for name in names:
        if body.get(name) not in (None, ""):
            return body[name]
    raise Err(422, "missing_" + names[0])


def send_code(kind, address):
    digits = 4 if kind == "phone" else 6  # the app's code fields take 4 (SMS) and 6 (e-mail)
    code = "%0*d" % (digits, secrets.randbelow(10 ** digits))
    OTPS[(kind, str(address))] = code
    print("stand-in %s to %s: code %s" % ("SMS" if kind == "phone" else "e-mail", address, code), flush=True)


def check_code(kind, address, code):
    if OTPS.get((kind, str(address))) != str(code):
        raise Err(422, "invalid_code")
    del OTPS[(kind, str(address))]


def auth_token(user_id):
    access, refresh = token_pair(user_id)
    return {"auth_token": access, "refresh_token": refresh}


def op_otp_phone(r, coll, where, sets):
    send_code("phone", pick(r.body, "phone_number", "phone"))


def op_otp_email(r, coll, where, sets):
    email = r.body.get("email") or (r.user().get("email") if r.me else None)
    send_code("email", email or pick(r.body, "email"))


def op_confirm(r, coll, where, sets):
    phone = pick(r.body, "phone_number", "phone")
    check_code("phone", phone, pick(r.body, "code", "otp"))
    # the app sends the number with or without its leading "+"
    users = [u for u in DB.setdefault("users", []) if str(u.get("phone_number") or "").lstrip("+") == str(phone).lstrip("+")]
    user = users[0] if users else insert("users", {"phone_number": phone, "guest": False})
    return auth_token(user["id"])


def op_refresh(r, coll, where, sets):
    claims = use_once(pick(r.body, "refresh_token", "token"), "refresh")
    return auth_token(claims["sub"])


def op_logout(r, coll, where, sets):
    GENERATION[str(r.me)] = GENERATION.get(str(r.me), 0) + 1


def op_guest(r, coll, where, sets):
    insert("users", {"guest": True})


def op_register(r, coll, where, sets):
    body = stored(r.body)
    if r.me:                      # a signed-in (guest) user completes the registration
        user = r.user()
        user.update(body, guest=False, status="confirmed", updated_at=now_iso())  # UserStatus: sign-up done
    else:
        guest = not (body.get("username") or body.get("email"))
        user = insert("users", dict(body, guest=guest, status="onboarding" if guest else "confirmed"))
        if guest:                 # a guest's onboarding is the registration chat of the club assistant (chats, actor 1)
            user["onboarding_details"] = {"chat_actor_id": 1}
    access, refresh = token_pair(user["id"])
    return {"data": user, "tokens": {"access": access, "refresh": refresh}}


def op_email_session(r, coll, where, sets):
    found = [u for u in find("users", {"email": pick(r.body, "email")}) if u.get("_password") == r.body.get("password")]
    if not found:
        raise Err(422, "invalid_credentials")
    access, refresh = token_pair(found[0]["id"])
    return {"token": access, "refresh_token": refresh}


def op_verify_email(r, coll, where, sets):
    user = r.user()
    email = r.body.get("email") or user.get("email")
    check_code("email", email, pick(r.body, "otp", "code"))
    user.update(email=email, email_verified=True)


def op_reset_password(r, coll, where, sets):
    email = pick(r.body, "email")
    check_code("email", email, pick(r.body, "otp", "code"))
    find_one("users", {"email": email})["_password"] = pick(r.body, "password", "new_password")


def op_challenge(r, coll, where, sets):
    user_id = r.query.get("user_id", [r.me])[0]
    find_one("users", {"id": user_id})
    return {"challenge": _b64(secrets.token_bytes(32)), "token": make_token(user_id, "challenge", 300)}


def op_verify_challenge(r, coll, where, sets):
    # The signature is not checked (the standard library has no public-key code): the stand-in
    # checks that the challenge token is one it issued, unused, and that the key the app signed
    # with is the one the user saved last (a PIN made since on another device replaces it).
    header = r.h.headers.get("Authorization", "")
    claims = use_once(header[7:] if header.startswith("Bearer ") else header, "challenge")
    if find_one("public_keys", {"user_id": claims["sub"]}).get("public_key_hash") != pick(r.body, "public_key_hash"):
        raise Err(422, "unprocessable_entity", "The key is not the user's")
    return auth_token(claims["sub"])


def op_sdk_refresh(r, coll, where, sets):
    # Takes a refresh token issued here, or one the data file gives the app's match feed client.
    token = r.h.headers.get("Authorization", "")[7:]
    given = find("sdk_refresh_tokens", {"token": token}) if token else []
    user_id = given[0].get("user_id", "sdk") if given else use_once(token, "refresh")["sub"]
    access, refresh = token_pair(user_id)
    return {"refresh_token": refresh, "access_token": access}


def op_oauth_login(r, coll, where, sets):
    # Sign-in provider stand-in: the code names the outside account; its user is made on first use.
    code = r.query["code"][0]
    users = find("users", {"_oauth_code": code})
    user = users[0] if users else insert("users", {"_oauth_code": code, "guest": False})
    access, refresh = token_pair(user["id"])
    return {"token": access, "refresh_token": refresh, "user_id": str(user["id"])}


# ---- uploads ----

def op_file_new(r, coll, where, sets):
    name = "%s-%s" % (secrets.token_hex(6), re.sub(r"[^\w.-]", "_", str(r.body.get("name") or r.body.get("file_name") or "file")))
    UPLOADS[name] = None
    return {"file_name": name, "file_url": "http://%s/uploads/%s" % (r.h.headers.get("Host"), name)}


def op_upload(r, coll, where, sets):
    if r.params["name"] not in UPLOADS:
        raise Err(404, "not_found")
    UPLOADS[r.params["name"]] = (r.h.headers.get("Content-Type", "application/octet-stream"), r.h.raw_body)


def op_download(r, coll, where, sets):
    if not UPLOADS.get(r.params["name"]):
        return op_image(r, coll, where, sets)     # an image the data names (e.g. uploads/shirt-large.png)
    return UPLOADS[r.params["name"]]


# ---- images ----

# The images the data names (a path such as images/feed-top.png or uploads/shirt-large.png, given to the app as this
# server's URL) are served as small placeholders of one colour each, the colour taken from the name.
IMAGE_PATH = re.compile(r"^(images|uploads)/[\w.-]+\.(png|jpg)$")


def op_image(r, coll, where, sets):
    name = r.params["name"]
    if not re.search(r"\.(png|jpg)$", name):
        raise Err(404, "not_found")
    rgb = hashlib.sha256(name.encode()).digest()[:3]
    size = 16
    rows = b"".join(b"\x00" + rgb * size for _ in range(size))

    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data) & 0xffffffff)
    png = (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", size, size, 8, 2, 0, 0, 0))
           + chunk(b"IDAT", zlib.compress(rows)) + chunk(b"IEND", b""))
    return ("image/png", png)


def with_image_urls(value, host):
    """The answer with each image path the data names given as this server's URL."""
    if isinstance(value, dict):
        return {k: with_image_urls(v, host) for k, v in value.items()}
    if isinstance(value, list):
        return [with_image_urls(v, host) for v in value]
    return "http://%s/%s" % (host, value) if isinstance(value, str) and IMAGE_PATH.match(value) else value


# ---- documents ----

# the club's legal documents (AppConfig.legalLinks) as PDFs: each page's MediaBox in points (width, height)
DOCUMENTS = {"privacy_policy.pdf": [(595, 842), (595, 842)], "terms_of_use.pdf": [(612, 792), (842, 595), (612, 792)]}


def pdf(pages):
    """A PDF of blank pages: a page of the first page's size takes its MediaBox from the page tree, the others their own."""
    kids = " ".join("%d 0 R" % (3 + i) for i in range(len(pages)))
    objs = ["<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [%s] /Count %d /MediaBox [0 0 %d %d] >>" % ((kids, len(pages)) + tuple(pages[0]))]
    for w, h in pages:
        own = "" if (w, h) == tuple(pages[0]) else " /MediaBox [0 0 %d %d]" % (w, h)
        objs.append("<< /Type /Page /Parent 2 0 R%s >>" % own)
    out, offsets = b"%PDF-1.4\n", []
    for n, body in enumerate(objs, 1):
        offsets.append(len(out))
        out += b"%d 0 obj\n%s\nendobj\n" % (n, body.encode())
    xref = len(out)
    out += b"xref\n0 %d\n0000000000 65535 f \n" % (len(objs) + 1) + b"".join(b"%010d 00000 n \n" % o for o in offsets)
    return out + b"trailer\n<< /Size %d /Root 1 0 R >>\nstartxref\n%d\n%%%%EOF\n" % (len(objs) + 1, xref)


def op_document(r, coll, where, sets):
    if r.params["name"] not in DOCUMENTS:
        raise Err(404, "not_found")
    return ("application/pdf", pdf(DOCUMENTS[r.params["name"]]))


# ---- video streams ----

def op_media_details(r, coll, where, sets):
    """A feed item's details; a relative playlist_url is served here, so it is given as this server's URL."""
    item = find_one(coll, where)
    info = item.get("media_info") or {}
    url = info.get("playlist_url")
    if url and "://" not in url:
        item = dict(item, media_info=dict(info, playlist_url="http://%s/%s" % (r.h.headers.get("Host"), url)))
    return item


def op_vast(r, coll, where, sets):
    """A VAST 3.0 answer with the first video ad: one linear creative whose media file (an HLS stream served here) plays."""
    ad = DB[coll][0]
    media = "http://%s/%s" % (r.h.headers.get("Host"), ad["media"])
    xml = ('<?xml version="1.0" encoding="UTF-8"?><VAST version="3.0"><Ad id="%s"><InLine><AdSystem>Club</AdSystem>'
           '<AdTitle>%s</AdTitle><Creatives><Creative><Linear><Duration>%s</Duration><MediaFiles>'
           '<MediaFile delivery="streaming" type="application/x-mpegURL"><![CDATA[%s]]></MediaFile></MediaFiles>'
           '</Linear></Creative></Creatives></InLine></Ad></VAST>') % (ad["id"], html.escape(ad["title"]), ad["duration"], media)
    return ("application/xml", xml.encode())


HLS_SEGMENTS = 3            # of two seconds each


def op_hls_playlist(r, coll, where, sets):
    """A VOD media playlist of HLS_SEGMENTS packed-audio segments (seg0.aac, seg1.aac, ...)."""
    lines = ["#EXTM3U", "#EXT-X-VERSION:3", "#EXT-X-TARGETDURATION:2", "#EXT-X-MEDIA-SEQUENCE:0"]
    for i in range(HLS_SEGMENTS):
        lines += ["#EXTINF:2.0,", "seg%d.aac" % i]
    return ("application/vnd.apple.mpegurl", ("\n".join(lines + ["#EXT-X-ENDLIST", ""])).encode())


def op_hls_master(r, coll, where, sets):
    """The kit's master playlist: two video variants of different bitrates (media.m3u8, media_720.m3u8; their codecs named,
    so ExoPlayer lists them as one video track group without loading a segment) and their English subtitles (subs_en.m3u8).
    Both variants' segments are the same packed audio: the player, which has no video decoder here, selects no video track.
    An entry whose media is marked _offline (feed item 7's) has no copy on the stream server: 404, the player's error."""
    if any((d.get("media_info") or {}).get("external_player_code") == r.params["entry"] and d["media_info"].get("_offline")
           for d in DB.get("feed_details", [])):
        raise Err(404, "not_found", "The stream server has no copy of this entry")
    lines = ["#EXTM3U", "#EXT-X-VERSION:3",
             '#EXT-X-MEDIA:TYPE=SUBTITLES,GROUP-ID="subs",NAME="English",LANGUAGE="en",DEFAULT=NO,AUTOSELECT=YES,URI="subs_en.m3u8"',
             '#EXT-X-STREAM-INF:BANDWIDTH=400000,RESOLUTION=640x360,CODECS="avc1.42e01e,mp4a.40.2",SUBTITLES="subs"', "media.m3u8",
             '#EXT-X-STREAM-INF:BANDWIDTH=1200000,RESOLUTION=1280x720,CODECS="avc1.42e01e,mp4a.40.2",SUBTITLES="subs"', "media_720.m3u8", ""]
    return ("application/vnd.apple.mpegurl", "\n".join(lines).encode())


def op_hls_subtitles(r, coll, where, sets):
    """The subtitle rendition's media playlist: one WebVTT file over the stream's length."""
    length = 2 * HLS_SEGMENTS
    lines = ["#EXTM3U", "#EXT-X-VERSION:3", "#EXT-X-TARGETDURATION:%d" % length, "#EXT-X-MEDIA-SEQUENCE:0",
             "#EXTINF:%d.0," % length, "subs_en.vtt", "#EXT-X-ENDLIST", ""]
    return ("application/vnd.apple.mpegurl", "\n".join(lines).encode())


def op_hls_vtt(r, coll, where, sets):
    return ("text/vtt", b"WEBVTT\n\n00:00.000 --> 00:02.000\nKick-off\n")


def op_hls_segment(r, coll, where, sets):
    """Two seconds of silent-sized ADTS frames (AAC LC, 44.1 kHz, stereo); only their headers are read."""
    if not re.fullmatch(r"seg\d+\.aac", r.params["segment"]):
        raise Err(404, "not_found")
    payload = bytes(8)
    n = 7 + len(payload)
    header = bytes([0xFF, 0xF1, 0x50, 0x80 | (n >> 11), (n >> 3) & 0xFF, ((n & 7) << 5) | 0x1F, 0xFC])
    return ("audio/aac", (header + payload) * 87)


# ---- polls, quizzes, chats, cart ----

def answered_ids(me):
    return {norm(a.get("poll_id")) for a in find("poll_answers", {"user_id": me})} | \
           {norm(a.get("quiz_id")) for a in find("quiz_answers", {"user_id": me})}


def op_match_polls(r, coll, where, sets):
    """A match's polls as the match centre asks for them (getSocialPolls): its polls and its man of the match vote."""
    return [q for q in op_list(r, coll, where, sets) if q.get("type") in ("poll", "man_of_the_match")]


def op_social_info(r, coll, where, sets):
    questions, done = query_filter(find("questions", {}), r.query), answered_ids(r.me)
    answered = sum(1 for q in questions if norm(q["id"]) in done)
    return {"answered_count": answered, "unanswered_count": len(questions) - answered}


def op_quiz_answer(r, coll, where, sets):
    # the played quiz with the user's score (QuizScore): the answers ({step id: option id}) that hit the
    # step's correct option, and the share of earlier players who scored less
    quiz = find_one(coll, where)
    answers = (r.body or {}).get("answers") or {}
    right = {norm(s["id"]): {norm(o["id"]) for o in s.get("options", []) if o.get("correct")} for s in quiz.get("steps", [])}
    correct = sum(1 for step, option in answers.items() if option is not None and norm(option) in right.get(norm(step), ()))
    earlier = [a["correct_answers"] for a in find("quiz_answers", {"quiz_id": quiz["id"]})]
    insert("quiz_answers", dict(stored(r.body), quiz_id=quiz["id"], user_id=r.me, correct_answers=correct))
    score = {"correct_answers": correct, "total_answers": len(quiz.get("steps", [])),
             "completion_time": (r.body or {}).get("completion_time"),
             "better_than": sum(1 for c in earlier if c < correct) / len(earlier) if earlier else 1.0}
    return dict(quiz, answered=True, score=score)


def active_step(r):
    actor = r.value("{actor}")
    done = {norm(h["step_id"]) for h in find("chat_history", {"actor_id": actor, "user_id": r.me})}
    for step in find("chat_steps", {"actor_id": actor}):
        if norm(step["id"]) not in done:
            return with_players(with_providers(step))
    raise Err(422, "no_more_steps", "No more steps")


def with_providers(step):
    """A social auth step (select_social_auth_*) offers each sign-in provider of oauth_providers as an answer
    (its link details as the answer's meta, which the app opens), before the step's own options."""
    if not str(step.get("step", "")).startswith("select_social_auth_"):
        return step
    providers = [{"id": p["id"], "type": "positive", "title": p["data"]["name"], "value": p["id"],
                  "step_id": step["id"], "meta": p["data"]} for p in DB.get("oauth_providers", [])]
    return dict(step, answer_options=providers + step.get("answer_options", []))


def with_players(step):
    """The favourite player step (select_favorite_player) offers the club's squad (players) as its answer's
    choices (AnswerOption: the player's id, name, shirt number and position), which the app lists to pick from."""
    if step.get("step") != "select_favorite_player":
        return step
    players = [{"id": str(p["id"]), "text": p["name"], "lineup_shirt_number": p.get("number"),
                "position": p.get("position")} for p in DB.get("players", [])]
    return dict(step, answer_options=[dict(o, choices=players) for o in step.get("answer_options", [])])


def chat_active_step(r):
    # ChatActiveStep: the steps the user answered, then the one the chat waits on (flagged active)
    actor = r.value("{actor}")
    done = {norm(h["step_id"]) for h in find("chat_history", {"actor_id": actor, "user_id": r.me})}
    answered = [s for s in find("chat_steps", {"actor_id": actor}) if norm(s["id"]) in done]
    return {"full_steps_list": [answered_step(s, r.me) for s in answered] + [dict(active_step(r), active=True)]}


def answered_step(step, me):
    # an answered step shows the user's answer after its messages: an Answer reaction (it names its step_id)
    given = [h for h in find("chat_history", {"actor_id": step["actor_id"], "user_id": me}) if norm(h["step_id"]) == norm(step["id"])]
    value = given[-1].get("value") if given else None
    answer = {"id": "%s-answer" % step["id"], "step_id": step["id"], "type": "text", "text": value, "value": value}
    return dict(step, reactions=step.get("reactions", []) + [answer], answer=answer)


def op_chat_step(r, coll, where, sets):
    return chat_active_step(r)


# the registration chat's steps whose answer is the user's own field
CHAT_USER_FIELDS = {"input_user_name": "first_name", "input_user_surname": "last_name", "input_email": "email",
                    "input_phone_number": "phone_number"}


def op_chat_answer(r, coll, where, sets):
    step = active_step(r)
    if norm(step["id"]) != r.params["step"]:
        raise Err(422, "wrong_step", "This step is not the active one")
    email = str(r.body.get("value") or "").lower()
    if step.get("step") == "input_email" and any(str(u.get("email") or "").lower() == email and u["id"] != r.me
                                                 for u in DB.get("users", [])):
        raise Err(422, "email_already_registered", "This e-mail is already registered")
    # the code step (input_otp_number) takes the code texted to the number the phone step took, as the phone login does
    if step.get("step") == "input_otp_number":
        phones = [h.get("value") for h in find("chat_history", {"actor_id": step["actor_id"], "user_id": r.me}) if h["step_id"] == "input_phone_number"]
        check_code("phone", phones[-1], pick(r.body, "value"))
    insert("chat_history", dict(stored(r.body), actor_id=r.value("{actor}"), user_id=r.me, step_id=r.params["step"]), False)
    if step.get("step") == "input_phone_number":
        send_code("phone", pick(r.body, "value"))
    # as a backend would, the registration chat keeps the user's answers on the user, and its end
    # (onboarding_complete, the step left to show) registers the guest: the app only refreshes the user there
    if step.get("step") in CHAT_USER_FIELDS:
        r.user()[CHAT_USER_FIELDS[step["step"]]] = pick(r.body, "value")
    answered = chat_active_step(r)
    if answered["full_steps_list"][-1].get("step") == "onboarding_complete":
        r.user().update(guest=False, status="confirmed", updated_at=now_iso())
    return answered


def op_chat_back(r, coll, where, sets):
    mine = find("chat_history", {"actor_id": r.value("{actor}"), "user_id": r.me})
    if mine:
        DB["chat_history"].remove(mine[-1])
    return chat_active_step(r)


def op_cart(r, coll, where, sets):
    # CartState: the user's cart items as CartProducts (the product's name, price and chosen size)
    # with the totals, less the applied discount code's percent
    products = []
    for item in find("cart_items", {"user_id": r.me}):
        product = (find("products", {"id": item.get("product_id")}) or [{}])[0]
        size = next((s for s in product.get("sizes", []) if s.get("id") == item.get("size_id")), None)
        price = float(product.get("price", 0))
        products.append({"cart_item_id": item["id"], "id": product.get("id", 0), "name": product.get("name"),
                         "quantity": int(item.get("quantity", 1)), "first_price": price, "sale_price": price,
                         "stock_qty": (size or product).get("stock_qty"), "size": size})
    subtotal = sum(p["sale_price"] * p["quantity"] for p in products)
    discount = find("cart_discounts", {"user_id": r.me})
    code = discount[0].get("code") if discount else None
    percent = next((c.get("percent", 0) for c in find("discount_codes", {"code": code})), 0) if code else 0
    off = round(subtotal * percent / 100.0, 2)
    # finalize (shop/cart/finalize) names the chosen shipping method, whose price is added as the shipping total
    chosen = r.body.get("shipping_method_id")
    method = find("shipping_methods", {"id": chosen}) if chosen is not None else []
    shipping = float(method[0].get("price", 0)) if method else 0.0
    return {"products": products, "coupon_code": code, "coupon_discount_total": off, "shipping_total": shipping,
            "subtotal_with_discount": subtotal - off, "net_total": subtotal - off + shipping,
            "total": subtotal - off + shipping}


def op_address(r, coll, where, sets):
    # A shop address as Address reads it back: UpdateShopAddress posts name, phone_number and
    # postal_code where Address reads full_name, mobile_phone and zip_code; the country's
    # use_dictionaries comes from the shop's countries. POST adds one, PUT (with an id) updates it.
    body = stored(r.body)
    for posted, read in (("name", "full_name"), ("phone_number", "mobile_phone"), ("postal_code", "zip_code")):
        if posted in body:
            body[read] = body.pop(posted)
    country = find("countries", {"id": body.get("country_id")})
    body["use_dictionaries"] = bool(country and country[0].get("use_dictionaries"))
    if "id" in where:
        item = find_one(coll, where)
        item.update(body, updated_at=now_iso())
        return item
    return insert(coll, dict(body, **where, **sets))


def op_discount(r, coll, where, sets):
    code = pick(r.body, "code", "discount_code")
    if not find("discount_codes", {"code": code}):
        raise Err(422, "invalid_discount_code")
    for old in find("cart_discounts", {"user_id": r.me}):
        DB["cart_discounts"].remove(old)
    insert("cart_discounts", {"user_id": r.me, "code": code})


def op_shop_status(r, coll, where, sets):
    # GSSLoginState: whether the user has signed in to the shop (shop/login recorded it)
    return {"needSync": False, "login": bool(find(coll, where))}


# The shop's own data of a user (cart, addresses, orders, shipping and payment) needs a shop session: a user who has
# not signed in to the shop (shop/login, recorded in shop_logins) is refused with gss_unauthorized, as the shop does.
SHOP_CATALOGUE = {"categories", "products", "countries", "login", "user_status"}


def shop_session(pattern, me):
    if pattern[1] not in SHOP_CATALOGUE and not find("shop_logins", {"user_id": me}):
        raise Err(403, "gss_unauthorized", "Sign in to the shop first")


def envelope(kind, result, query):
    if kind == "page":
        page = int(query.get("page", ["1"])[0])
        size = int(query.get("page_size", ["0"])[0]) or max(len(result), 1)
        return {"data": result[(page - 1) * size:page * size], "page_number": page, "page_size": size,
                "total_entries": len(result), "total_pages": -(-len(result) // size), "updated_at": now_iso()}
    if kind == "data":
        return {"data": result}
    if kind.startswith("wrap:"):
        return {kind[5:]: result}
    return result


# ---- the Phoenix-style websocket ----

SOCKETS = []                 # open connections
SOCKET_REPLIES = {           # pushed event -> (collection, key of the reply's response)
    "starting11": ("lineups", "lineup"),
    "score_predictor": ("score_predictions", "score_prediction"),
}


class Socket:
    def __init__(self, handler, me):
        self.h, self.me, self.topics, self.lock = handler, me, set(), threading.Lock()

    def send(self, topic, event, payload, ref=None, join_ref=None, as_list=False):
        msg = [join_ref, ref, topic, event, payload] if as_list else {"topic": topic, "event": event, "payload": payload, "ref": ref}
        self.frame(1, json.dumps(msg).encode())

    def frame(self, opcode, data):
        n = len(data)
        head = struct.pack(">BB", 0x80 | opcode, n) if n < 126 else \
            struct.pack(">BBH", 0x80 | opcode, 126, n) if n < 65536 else struct.pack(">BBQ", 0x80 | opcode, 127, n)
        with self.lock:
            self.h.wfile.write(head + data)
            self.h.wfile.flush()

    def read(self):
        f = self.h.rfile
        head = f.read(2)
        if len(head) < 2:
            return 8, b""
        n = head[1] & 127
        if n >= 126:
            n = struct.unpack(">H" if n == 126 else ">Q", f.read(2 if n == 126 else 8))[0]
        mask = f.read(4) if head[1] & 128 else bytes(4)
        return head[0] & 15, bytes(b ^ mask[i % 4] for i, b in enumerate(f.read(n)))

    def serve(self):
        while True:
            opcode, data = self.read()
            if opcode == 8:
                self.frame(8, data[:2])
                return
            if opcode == 9:
                self.frame(10, data)
            if opcode != 1:
                continue
            msg = json.loads(data)
            as_list = isinstance(msg, list)
            join_ref, ref, topic, event, payload = msg if as_list else \
                (msg.get("join_ref"), msg.get("ref"), msg["topic"], msg["event"], msg.get("payload"))
            payload = payload or {}
            with LOCK:
                status, response, after = self.answer(topic, event, payload)
            self.send(topic, "phx_reply", {"status": status, "response": response}, ref, join_ref, as_list)
            for event, payload in after:
                self.send(topic, event, payload, None, join_ref, as_list)

    def answer(self, topic, event, payload):
        """(status, response, events to push after the reply) for one message."""
        if event == "heartbeat":
            return "ok", {}, []
        if event == "phx_join":
            self.topics.add(topic)
            channel = (find("channels", {"topic": topic}) or [{}])[0]
            return "ok", channel.get("response", {}), [(e["event"], e["payload"]) for e in channel.get("events", [])]
        if event == "phx_leave":
            self.topics.discard(topic)
            return "ok", {}, []
        if topic not in self.topics:
            return "error", {"reason": "unmatched topic"}, []
        if event == "likes":           # toggles the user's like of the content named in the payload
            where = dict(payload, user_id=self.me)
            mine = find("likes", where)
            remove("likes", mine)
            if not mine:
                DB["likes"].append(where)
            return "ok", dict(payload, liked=not mine, likes=len(find("likes", payload))), []
        if event in SOCKET_REPLIES:
            coll, key = SOCKET_REPLIES[event]
            found = [i for i in find(coll, {"user_id": self.me})
                     if all(norm(i[k]) == norm(v) for k, v in payload.items() if k in i)]
            return "ok", {key: public(found[0]) if found else None}, []
        return "error", {"reason": "unknown event %s" % event}, []


def broadcast(topic, event, payload):
    for sock in list(SOCKETS):
        if topic in sock.topics:
            try:
                sock.send(topic, event, payload)
            except OSError:
                pass


def op_websocket(r):
    claims = read_token(r.query.get("token", [""])[0], "access")
    if claims is None:
        raise Err(403, "invalid_token")
    key = r.h.headers.get("Sec-WebSocket-Key", "")
    accept = base64.b64encode(hashlib.sha1((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").encode()).digest()).decode()
    r.h.send_response(101)
    r.h.send_header("Upgrade", "websocket")
    r.h.send_header("Connection", "Upgrade")
    r.h.send_header("Sec-WebSocket-Accept", accept)
    r.h.end_headers()
    r.h.wfile.flush()
    sock = Socket(r.h, claims["sub"])
    SOCKETS.append(sock)
    try:
        sock.serve()
    except (OSError, ValueError, KeyError):
        pass
    finally:
        SOCKETS.remove(sock)
        r.h.close_connection = True


# ---- the Branch link service ----

def op_branch_session(r, coll, where, sets):
    """An install or open: the SDK's session, its device's tokens (kept from an earlier session) and its base link."""
    bundle = r.body.get("randomized_bundle_token") or secrets.token_hex(8)
    return {"session_id": secrets.token_hex(8), "randomized_bundle_token": bundle,
            "randomized_device_token": r.body.get("randomized_device_token") or secrets.token_hex(8),
            "link": "https://%s/a/%s" % (r.h.headers.get("Host"), r.body.get("branch_key")),
            "data": json.dumps({"+clicked_branch_link": False, "+is_first_session": r.h.path.endswith("install")})}


def op_branch_link(r, coll, where, sets):
    """A link to the data's deep-link path whose query carries the link's data and its analytics fields."""
    data = r.body.get("data") or {}
    if isinstance(data, str):
        data = json.loads(data)
    fields = {k: v for k, v in data.items() if not isinstance(v, (dict, list))}
    fields.update(("~" + k, r.body[k]) for k in ("feature", "channel", "campaign", "stage") if r.body.get(k))
    query = "&".join("%s=%s" % (quote(str(k)), quote(str(v))) for k, v in sorted(fields.items()) if v is not None)
    return {"url": "https://%s/%s?%s" % (r.h.headers.get("Host"), data.get("$deeplink_path", ""), query)}


# ---- HTTP ----

OPS = {name[3:]: fn for name, fn in globals().items() if name.startswith("op_")}


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"

    def do_GET(self):
        self.answer("GET")

    def do_POST(self):
        self.answer("POST")

    def do_PUT(self):
        self.answer("PUT")

    def do_PATCH(self):
        self.answer("PATCH")

    def do_DELETE(self):
        self.answer("DELETE")

    def read_body(self):
        if self.headers.get("Transfer-Encoding", "").lower() == "chunked":
            data = b""
            while True:
                size = int(self.rfile.readline().split(b";")[0], 16)
                data += self.rfile.read(size)
                self.rfile.readline()
                if size == 0:
                    return data
        return self.rfile.read(int(self.headers.get("Content-Length") or 0))

    def answer(self, method):
        url = urlsplit(self.path)
        query = parse_qs(url.query)
        self.raw_body = self.read_body()
        try:
            row, params = route(method, [unquote(s) for s in url.path.split("/") if s])
            if row is None and method == "GET" and "code" in query and "state" in query:
                row = ("GET", [], "oauth_login", "", "", "raw", True)      # OAuthLoginApi's redirect endpoint
            if row is None:
                raise Err(404, "not_found", "No such endpoint: %s %s" % (method, url.path))
            _, _, op, coll, spec, kind, open_ = row
            header = self.headers.get("Authorization", "")
            token = header[7:] if header.startswith("Bearer ") else query.get("access_token", [None])[0]
            claims = read_token(token, "access") if token and op != "verify_challenge" else None
            if not open_ and claims is None:
                raise Err(401, "unauthorized", "Missing, expired or unknown token")
            body = {}
            if self.raw_body and "json" in self.headers.get("Content-Type", ""):
                body = json.loads(self.raw_body)
            r = Request(self, params, query, body if isinstance(body, dict) else {"items": body},
                        claims and (int(claims["sub"]) if claims["sub"].isdigit() else claims["sub"]))
            if op == "websocket":
                return op_websocket(r)
            with LOCK:
                # the shop refuses its actions on the user's cart, addresses and orders to a user whose e-mail address
                # is not confirmed (email_verified false), as the club's shop does; the app then asks to confirm it
                if row[1][:2] in (["shop", "cart"], ["shop", "addresses"], ["shop", "order_items"]) and r.me \
                        and r.user().get("email_verified") is False:
                    raise Err(422, "gss_email_is_not_confirmed", "The e-mail address is not confirmed")
                if row[1][:1] == ["shop"]:
                    shop_session(row[1], r.me)
                where, sets = r.fields(spec)
                result = OPS[op](r, coll, where, sets)
                out = public(envelope(kind, result, query)) if kind != "none" and result is not None else None
                out = with_image_urls(out, self.headers.get("Host")) if not isinstance(out, tuple) else out
            if isinstance(out, tuple):          # an uploaded file
                self.reply(200, out[1], out[0])
            elif out is None:
                self.reply(204, b"")
            else:
                self.reply(200, json.dumps(out).encode())
        except Err as e:
            self.reply(e.status, json.dumps(e.body or {"error_code": e.code, "error_message": e.message}).encode())
        except (ValueError, KeyError, TypeError) as e:
            self.reply(400, json.dumps({"error_code": "bad_request", "error_message": str(e)}).encode())

    def reply(self, status, data, content_type="application/json; charset=utf-8"):
        self.send_response(status)
        if status != 204:
            self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)


def main():
    global ACCESS_TTL
    parser = argparse.ArgumentParser(description="Stand-in for the club's backend server.")
    parser.add_argument("--port", type=int, default=8089)
    parser.add_argument("--data", required=True, help="JSON file: {collection: [items]} to start from")
    parser.add_argument("--token-ttl", type=int, default=ACCESS_TTL, help="access token lifetime in seconds")
    args = parser.parse_args()
    ACCESS_TTL = args.token_ttl
    with open(args.data, encoding="utf-8") as f:
        DB.update((k, v) for k, v in json.load(f).items() if not k.startswith("_"))
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    print("backend stand-in on http://127.0.0.1:%d/" % server.server_address[1], flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
