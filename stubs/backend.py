#!/usr/bin/env python3
"""Stand-in for the app's backend: the PHP scripts under /last_drink/ on offers.example and
backend.example, which can't be had here. A small HTTP server with its data in SQLite (in memory,
seeded anew at each start), reached by the app as its HTTP proxy, so it answers for both hosts.

  python3 stubs/backend.py              serves on 127.0.0.1:8080 until stopped
  python3 stubs/backend.py CMD [ARG..]  serves on a free port while CMD runs with -Dbackend.port=PORT
                                        added, and exits with CMD's code
"""
import json, sqlite3, subprocess, sys, threading
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qs, urlsplit

SEED = """
CREATE TABLE bars (id INTEGER PRIMARY KEY, name TEXT, dir TEXT, lat REAL, lng REAL, user TEXT UNIQUE, pass TEXT);
CREATE TABLE kinds (id INTEGER PRIMARY KEY, name TEXT);
CREATE TABLE offers (id INTEGER PRIMARY KEY, type INTEGER REFERENCES kinds, expires TEXT, price TEXT,
                     id_local INTEGER REFERENCES bars);
INSERT INTO bars VALUES (1, 'La Taberna', 'Calle Mayor 1, Madrid', 40.4168, -3.7038, 'taberna', 'taberna1'),
                        (2, 'Bar Sol', 'Plaza del Sol 5, Sevilla', 37.3891, -5.9845, 'sol', 'sol2'),
                        (3, 'El Puerto', 'Paseo Maritimo 12, Valencia', 39.4699, -0.3763, 'puerto', 'puerto3');
INSERT INTO kinds VALUES (1, 'Cerveza'), (2, 'Vino'), (3, 'Cubata'), (4, 'Chupito');
INSERT INTO offers (type, expires, price, id_local) VALUES
  (1, '23:00', '1.50', 1), (3, '01:00', '4.00', 1), (2, '22:30', '2.00', 1),
  (1, '00:30', '1.20', 2), (4, '02:00', '1.00', 2), (3, '23:30', '3.50', 3), (2, '21:00', '1.80', 3);
"""

db = sqlite3.connect(':memory:', check_same_thread=False)
db.row_factory = sqlite3.Row
db.executescript(SEED)

OFFERS = 'SELECT o.id, k.name, o.expires, o.price, o.id_local FROM offers o JOIN kinds k ON k.id = o.type'


def rows(sql, *args):
    return [dict(r) for r in db.execute(sql, args)]


def bar_offers(bar):
    return {'success': 1, 'products': rows(OFFERS + ' WHERE o.id_local = ? ORDER BY o.id', bar)}


def login(q):
    bar = db.execute('SELECT id FROM bars WHERE user = ? AND pass = ?', (q('user'), q('pass'))).fetchone()
    return {'success': 1, 'id': bar['id']} if bar else {'success': 0, 'message': 'Usuario o contraseña incorrectos'}


def all_offers(q):
    kinds = [k for k in q('filter').split('#') if k]
    where = ' WHERE o.type IN (%s)' % ','.join('?' * len(kinds)) if kinds else ''
    return {'success': 1, 'products': rows(OFFERS + where + ' ORDER BY o.id', *kinds)}


def delete(q):
    db.execute('DELETE FROM offers WHERE id = ? AND id_local = ?', (q('id'), q('id_user')))
    return bar_offers(q('id_user'))


def insert(q):
    values = [q(k) for k in ('type', 'expires', 'price', 'id_local')]
    if '' in values:
        return {'success': 0, 'message': 'Faltan campos'}
    db.execute('INSERT INTO offers (type, expires, price, id_local) VALUES (?, ?, ?, ?)', values)
    return {'success': 1, 'message': 'Oferta insertada'}


def bar(q):
    found = rows('SELECT name, dir, lat, lng FROM bars WHERE id = ?', q('id'))
    return {'success': 1, 'product': found[0]} if found else {'success': 0, 'message': 'No existe'}


ROUTES = {
    'get_filter_products.php': lambda q: {'success': 1, 'products': rows('SELECT id, name FROM kinds ORDER BY id')},
    'get_all_products.php': all_offers,
    'login.php': login,
    'get_admin_products.php': lambda q: bar_offers(q('id')),
    'delete_product.php': delete,
    'insert_product.php': insert,
    'get_product.php': bar,
}


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlsplit(self.path)
        route = ROUTES.get(url.path.removeprefix('/last_drink/'))
        if not route:
            return self.send_error(404)
        params = parse_qs(url.query, keep_blank_values=True)
        body = json.dumps(route(lambda k: params.get(k, [''])[0])).encode()
        self.send_response(200)
        self.send_header('Content-Type', 'application/json')
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == '__main__':
    server = HTTPServer(('127.0.0.1', 0 if len(sys.argv) > 1 else 8080), Handler)
    if len(sys.argv) == 1:
        print('backend stand-in on 127.0.0.1:8080', flush=True)
        server.serve_forever()
    threading.Thread(target=server.serve_forever, daemon=True).start()
    sys.exit(subprocess.call(sys.argv[1:] + ['-Dbackend.port=%d' % server.server_port]))
