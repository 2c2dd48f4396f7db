#!/usr/bin/env python3
"""Stand-in for the ad network's server, for trying the menu's banners on this machine.

Listens on localhost (port from the first argument, default 8089). /ads answers the four lines
that Ads reads: top image URL, top click URL, bottom image URL, bottom click URL, all pointing at
this server, which also serves the two images: small solid-colour PNGs made here.
"""
import struct
import sys
import zlib
from http.server import BaseHTTPRequestHandler, HTTPServer


def png(width, height, rgb):
    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))
    rows = b"".join(b"\0" + bytes(rgb) * width for _ in range(height))
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", width, height, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(rows)) + chunk(b"IEND", b""))


IMAGES = {"/top.png": png(320, 50, (0xE6, 0x51, 0x00)), "/bottom.png": png(320, 50, (0x00, 0x83, 0x8F))}


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        path = self.path.split("?")[0]
        base = "http://localhost:%d" % self.server.server_port
        if path == "/ads":
            body, kind = ("%s/top.png\n%s/top\n%s/bottom.png\n%s/bottom\n" % (base, base, base, base)).encode(), "text/plain"
        elif path in IMAGES:
            body, kind = IMAGES[path], "image/png"
        else:
            body, kind = ("Ad %s, asked with %s\n" % (path, self.headers.get("User-Agent"))).encode(), "text/plain"
        self.send_response(200)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == "__main__":
    HTTPServer(("localhost", int(sys.argv[1]) if len(sys.argv) > 1 else 8089), Handler).serve_forever()
