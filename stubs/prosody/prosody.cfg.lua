-- Stand-in chat server: Debian's prosody configured for the app's chat SDK (stubs/prosody/start.sh runs it).
-- Only loopback. Everything it writes goes under $CALVAVO_CHAT_HOME; the port is $CALVAVO_CHAT_PORT.
local home = ENV_CALVAVO_CHAT_HOME or error("CALVAVO_CHAT_HOME is not set")

run_as_root = true
certificates = home .. "/certs"
pidfile = home .. "/prosody.pid"
data_path = home .. "/data"
log = { info = home .. "/prosody.log"; error = home .. "/prosody.err" }

interfaces = { "127.0.0.1" }
local_interfaces = { "127.0.0.1" }
c2s_ports = { tonumber(ENV_CALVAVO_CHAT_PORT or "5222") }
c2s_interfaces = { "127.0.0.1" }
s2s_ports = { }
component_ports = { }
http_ports = { }
https_ports = { }

admins = { }
modules_enabled = {
    "disco"; "roster"; "saslauth"; "presence"; "message"; "iq";
    "carbons";   -- XEP-0280: copies to the user's other resources
    "ping";      -- XEP-0199: the SDK pings its server
    "vcard";     -- vcard-temp: senders' names
    "offline";   -- messages to users who are away are kept until they log in
    "mam";       -- XEP-0313: history for fetchPrevious and polling
    "register";  -- in-band registration (BeldeTro.createUser); prosodyctl also makes accounts
    "posix";
}
modules_disabled = { "s2s"; "tls"; }

-- Loopback only: no TLS, plain SASL allowed.
c2s_require_encryption = false
allow_unencrypted_plain_auth = true
allow_registration = true
authentication = "internal_hashed"
storage = "internal"
default_archive_policy = true
archive_expires_after = "never"
limits = { }

VirtualHost "localhost"

Component "conference.localhost" "muc"
    modules_enabled = { "muc_mam" }
    restrict_room_creation = false

Component "pubsub.localhost" "pubsub"
    autocreate_on_subscribe = true  -- the presence nodes the SDK subscribes to
