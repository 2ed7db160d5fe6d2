#!/usr/bin/env bash
# Stand-in chat server: starts Debian's prosody with stubs/prosody/prosody.cfg.lua in the background.
# Usage: start.sh DIR [PORT]   (PORT defaults to 5222; data, log and pid go under DIR)
# Writes DIR/prosodyctl (prosodyctl bound to this server, e.g. `DIR/prosodyctl register alice localhost secret`)
# and DIR/stop.sh. Returns once the port accepts connections.
set -euo pipefail
dir=$(mkdir -p "$1" && cd "$1" && pwd)
port=${2:-5222}
cfg="$(cd "$(dirname "$0")" && pwd)/prosody.cfg.lua"
mkdir -p "$dir/data" "$dir/certs"
cat > "$dir/prosodyctl" <<CTL
#!/usr/bin/env bash
CALVAVO_CHAT_HOME="$dir" CALVAVO_CHAT_PORT="$port" exec prosodyctl --config "$cfg" "\$@"
CTL
cat > "$dir/stop.sh" <<STOP
#!/usr/bin/env bash
[ -f "$dir/prosody.pid" ] && kill "\$(cat "$dir/prosody.pid")" 2>/dev/null; rm -f "$dir/prosody.pid"; exit 0
STOP
chmod +x "$dir/prosodyctl" "$dir/stop.sh"
CALVAVO_CHAT_HOME="$dir" CALVAVO_CHAT_PORT="$port" nohup prosody --config "$cfg" -F >"$dir/prosody.out" 2>&1 &
echo $! > "$dir/prosody.pid"
for _ in $(seq 1 100); do
    if (exec 3<>"/dev/tcp/127.0.0.1/$port") 2>/dev/null; then exit 0; fi
    if ! kill -0 "$(cat "$dir/prosody.pid")" 2>/dev/null; then cat "$dir/prosody.out" "$dir"/prosody.err 2>/dev/null >&2; exit 1; fi
    sleep 0.1
done
echo "prosody did not listen on port $port" >&2
exit 1
