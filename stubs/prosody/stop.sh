#!/usr/bin/env bash
# Stand-in chat server: stops the prosody that stubs/prosody/start.sh DIR started.
# Usage: stop.sh DIR
exec "$1/stop.sh"
