"""Stand-in for the add-on search server, which can't be reached from here.

It answers the app's POST to <address>?search=WORD&sc=PACKAGE with the items of the app's own
catalogue asset whose titles hold WORD, in the shape that Activity_Home.parseItems reads.
Start: python3 stubs/search_server.py [PORT]   (PORT defaults to 8000)
Point the app at it with the Java system property -Dsearch.url=http://127.0.0.1:PORT/
"""
import json
import pathlib
import sys
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qs, urlparse

CATALOGUE = pathlib.Path(__file__).resolve().parent.parent / "src/main/assets/sans_addon_mcpe.json"
ITEMS = json.loads(CATALOGUE.read_text(encoding="utf-8"))["result"]


class Search(BaseHTTPRequestHandler):
    def do_POST(self):
        self.rfile.read(int(self.headers.get("Content-Length") or 0))
        word = parse_qs(urlparse(self.path).query).get("search", [""])[0].lower()
        found = [item for item in ITEMS if word in item["judule"].lower()]
        # No spaces: the app matches the raw text "num":0.
        body = json.dumps({"info": "success", "num": len(found), "result": found},
                          separators=(",", ":")).encode()
        self.send_response(200)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


HTTPServer(("127.0.0.1", int(sys.argv[1]) if len(sys.argv) > 1 else 8000), Search).serve_forever()
