#!/usr/bin/env bash
# Runs the given command in a new D-Bus session with a throwaway GNOME keyring, unlocked.
# usage: ./keyring-session.sh COMMAND [ARGUMENTS...]
exec dbus-run-session -- bash -c '
	export XDG_DATA_HOME=$(mktemp -d)
	trap "rm -rf \"$XDG_DATA_HOME\"" EXIT
	echo -n throwaway | gnome-keyring-daemon --unlock --components=secrets > /dev/null
	"$@"' keyring-session "$@"
