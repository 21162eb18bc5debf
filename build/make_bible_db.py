#!/usr/bin/env python3
"""Builds src/main/res/raw/bible_db, the bundled KJV database that BibleDbHelper copies and greenDAO reads.

The text is the public-domain King James Version of Debian's bible-kjv-text, printed by its reader `bible`
(package bible-kjv, which bible-kjv-text recommends): apt-get install -y bible-kjv && python3 build/make_bible_db.py
Its output is a "Book N" line per chapter, then one "  V text" line per verse (-l5000: no wrapping).

Tables as BookChapterDao and ChapterContentDao map them: a BOOK_CHAPTER row is a book (_id 1..66 in
canonical order, CHAPTER its name, COUNT its chapters); a CHAPTER_CONTENT row is a verse (CHAPTER_ID the
book's _id, SPACE the chapter, SENTENCE the verse). SENTENCE is declared INTEGER (the DAO's DDL says TEXT)
because DaoManager queries verse ranges with >= and <=, which compare as numbers only under INTEGER
affinity; greenDAO still reads it with getString."""
import os, re, sqlite3, subprocess, sys

ABBREVIATIONS = ("Gen Exod Lev Num Deut Josh Judg Ruth 1Sam 2Sam 1Kgs 2Kgs 1Chr 2Chr Ezra Neh Esth Job Ps "
                 "Prov Eccl Song Isa Jer Lam Ezek Dan Hos Joel Amos Obad Jonah Mic Nah Hab Zeph Hag Zech "
                 "Mal Matt Mark Luke John Acts Rom 1Cor 2Cor Gal Eph Phil Col 1Thess 2Thess 1Tim 2Tim Titus "
                 "Phlm Heb Jas 1Pet 2Pet 1John 2John 3John Jude Rev").split()

out = os.path.join(os.path.dirname(os.path.abspath(__file__)), "..", "src", "main", "res", "raw", "bible_db")
text = subprocess.run(["bible", "-l5000", "gen1:1-rev22:21"], capture_output=True, text=True, check=True).stdout

books, verses, book, chapter = [], [], None, 0
for line in text.splitlines():
    head = re.fullmatch(r"(\S.*) (\d+)", line)
    verse = re.fullmatch(r"\s+(\d+) (.*)", line)
    if head:
        book, chapter = head.group(1), int(head.group(2))
        if not books or books[-1][0] != book:
            books.append([book, 0])
        books[-1][1] = chapter
    elif verse:
        verses.append((len(books), book, chapter, int(verse.group(1)), " ".join(verse.group(2).split())))
if len(books) != 66:
    sys.exit("expected 66 books, read %d" % len(books))

if os.path.exists(out):
    os.remove(out)
db = sqlite3.connect(out)
db.executescript("""
PRAGMA user_version = 1;
CREATE TABLE android_metadata (locale TEXT);
INSERT INTO android_metadata VALUES ('en_US');
CREATE TABLE "BOOK_CHAPTER" ("_id" INTEGER PRIMARY KEY AUTOINCREMENT ,"CHAPTER" TEXT,"COUNT" INTEGER NOT NULL ,
 "ABBREVIATION" TEXT);
CREATE TABLE "CHAPTER_CONTENT" ("_id" INTEGER PRIMARY KEY AUTOINCREMENT ,"CHAPTER_ID" INTEGER NOT NULL ,"CHAPTER" TEXT,
 "SPACE" INTEGER NOT NULL ,"STATUS" INTEGER NOT NULL ,"CONTENT" TEXT,"SENTENCE" INTEGER,"IS_TITLE" INTEGER NOT NULL );
""")
db.executemany('INSERT INTO "BOOK_CHAPTER" VALUES (?,?,?,?)',
               [(i + 1, name, count, ABBREVIATIONS[i]) for i, (name, count) in enumerate(books)])
db.executemany('INSERT INTO "CHAPTER_CONTENT" ("CHAPTER_ID","CHAPTER","SPACE","STATUS","CONTENT","SENTENCE","IS_TITLE")'
               ' VALUES (?,?,?,0,?,?,0)', [(b, name, c, t, v) for b, name, c, v, t in verses])
db.execute('CREATE INDEX "IDX_CHAPTER_CONTENT_CHAPTER_ID_SPACE" ON "CHAPTER_CONTENT" ("CHAPTER_ID","SPACE")')
db.commit()
db.execute("VACUUM")
db.close()
print("%s: %d books, %d verses, %d bytes" % (out, len(books), len(verses), os.path.getsize(out)))
