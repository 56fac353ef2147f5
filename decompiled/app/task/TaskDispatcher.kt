// Library internals that the decompiler merged or inlined into TaskDispatcher.kt; the mended file calls
// the library's public API instead. Kept verbatim from the first commit, not built.
// ---- first commit, lines 42-63 ----
    fun execute() {
        // Each branch casts payload to the type its kind expects, so a payload that does not match
        // its kind throws at the cast. Kinds 5, 6, 10, 11, 12 and 23 have their own branch. Every
        // other kind, including 15 from invoke, reaches else and needs a km.a_2 payload.
        when (kind) {
            // The payload is cast first to uk.o_2 and then to uk.g1_2, so it has to be both types
            // for this call to run.
            5 -> {
                ((this.payload as uk.o_2) as uk.g1_2).a(null)
            }

            6 -> {
                (this.payload as g6.e_2).l.f(Unit)
            }

            10 -> {
                (this.payload as xc.r).gifTrackingManager.c()
            }

            11 -> {
                (this.payload as zc.k_2).dismiss()
            }

            // When fetchEmojiVariationsJob is null, the safe call skips cancel and the branch does
            // nothing.
            12 -> {
                (this.payload as ad.b_2).fetchEmojiVariationsJob?.cancel(true)
            }

// ---- first commit, lines 69-205 ----
            23 -> {
                // The payload is read as a nullable Context but then cast to Activity. A null
                // payload, or a Context that is not an Activity, throws here.
                val context = this.payload as Context?
                (context as Activity).finish()
            }

            else -> {
                // Ends a scope. It logs its id, empties the callback list, clears f, sets i, and
                // finally removes the id from the registry. A scope with no callbacks still goes
                // through every step.
                val scope = this.payload as km.a_2
                // The id is read before any field is reset. It is used both in the log line and as
                // the key removed from registry.c at the end.
                val id = scope.b
                (scope.d.V as fm.b_2).a("|- (-) Scope - id:'" + id + "'")
                for (callback in scope.g) {
                    (callback as wl.a_2).a as vl.a_2
                }
                scope.g.clear()
                scope.f = null
                scope.i = true
                // The registry is reached through scope.d, the same object whose V field received
                // the log line above.
                val registry = scope.d.g as jm.a_2
                val instanceRegistry = registry.a.r as ea.g_2
                // nothing is collected from the registered instances
                val collected = ArrayList<Any?>()
                for (instance in (instanceRegistry.y as Map<*, *>).values) {
                }
                val iterator = collected.iterator()
                if (iterator.hasNext()) {
                    a3.m_2.v(iterator.next())
                    throw NullPointerException()
                }
                // Removal comes last, so the registry still holds the id while the scope's own
                // fields are being reset.
                registry.c.remove(id)
            }
        }
    }

    /**
     * Dispatches on kind and returns the result. Any kind not listed below falls through to the
     * last branch, which only formats the payload into a parameters log string.
     */
    override fun invoke(): Any? {
        // Each branch's last expression is its result. Branches that only cast the payload return
        // the payload itself.
        return when (this.kind) {
            0 -> {
                val view = (this.payload as f2.c_2).a
                // The lookup result is cast to InputMethodManager with a non-null cast, so a
                // service lookup that yields null throws instead of returning null.
                view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            }

            1 -> {
                // Every call creates a new BaseInputConnection for the view held by the payload,
                // passing false as the full-editor flag.
                BaseInputConnection((this.payload as f2.g_2).a, false)
            }

            2 -> {
                val span = (this.payload as j2.b_2)

                var shader: Shader? = null
                // The shader is returned only when the size differs from e1.f_2.c and the e1.f_2.e
                // check is false. In every other case the result is null.
                if ((span.c.value as e1.f_2).a != e1.f_2.c) {
                    val sizeState = span.c
                    if (!e1.f_2.e((sizeState.value as e1.f_2).a)) {
                        (sizeState.value as e1.f_2).a
                        // The returned shader is span.a.o itself; no new shader is built here.
                        shader = span.a.o
                    }
                }
                shader
            }

            3 -> {
                // A payload that is not an n2.l_2 throws at this cast instead of giving false.
                val popup = this.payload as n2.l_2
                // True only when both values are non-null. A missing popup or a missing content
                // size gives false.
                n2.l_2.h(popup) != null &&
                        popup.getPopupContentSize_bOM6tXw() != null
            }

            4 -> {
                val owner = this.payload as androidx.lifecycle.m1_2
                // An e_2 is built from the owner and a new z0_2. Then m is called with the b1_2
                // class and the fixed key string, and the cast makes any result that is not a b1_2
                // throw.
                androidx.appcompat.app.e_2(owner, androidx.lifecycle.z0_2())
                    .m(
                        androidx.lifecycle.b1_2::class.java,
                        "androidx.lifecycle.internal.SavedStateHandlesVM"
                    ) as androidx.lifecycle.b1_2
            }

            // These kinds have no result of their own. They run execute() and return Unit. Kind 28
            // has no case in execute(), so it reaches that function's else branch.
            5, 6, 10, 11, 12, 15, 23, 28 -> {
                // execute() does the work, and Unit is returned so the when expression still
                // yields a value for these kinds.
                execute()
                Unit
            }

            7 -> {
                val statement = (this.payload as k.d_2)
                // d() takes the query from the statement first, and the query is then passed to
                // statement.a, which must be a p6.z_2.
                val query = statement.d()
                (statement.a as p6.z_2).d(query)
            }

            8 -> {
                val factory = (this.payload as x6.g_2)
                // When r is set and U is true, the database file is placed under noBackupFilesDir
                // by absolute path. Otherwise r is passed through unchanged, which may be null.
                val helper: SQLiteOpenHelper =
                    if (factory.r != null && factory.U) {
                        // For example, with r "notes.db" and U true, the path passed on is the
                        // absolute path of noBackupFilesDir followed by "/notes.db".
                        x6.f_2(
                            factory.g,
                            File(factory.g.noBackupFilesDir, factory.r).absolutePath,
                            s7.g_2(15, null),
                            factory.y, factory.V
                        )
                    } else {
                        // This branch also covers the case where r is set and U is false, so U
                        // alone decides whether a set r is moved under noBackupFilesDir.
                        x6.f_2(
                            factory.g,
                            factory.r,
                            s7.g_2(15, null),
                            factory.y,
                            factory.V
                        )
                    }
                // The WAL setting is applied after construction, so both helper variants honour
                // factory.X.
                helper.setWriteAheadLoggingEnabled(factory.X)
                // The configured helper is the result. It is returned without being opened.
                helper
            }

            9 -> {
                // Packs g, r and y into one number as (g << 64) | (r << 32) | y. For example, g=1,
                // r=0, y=2 gives 2^64 + 2.
                val value = (this.payload as h7.f_2)
                    .let {
                        // BigInteger is used because the packed value needs up to 96 bits and
                        // would overflow a Long. For example, g=1 on its own already gives 2^64.
                        BigInteger.valueOf(it.g.toLong())
                            .shiftLeft(32)
                            .or(BigInteger.valueOf(it.r.toLong()))
                    }.shiftLeft(32)
                    .or(BigInteger.valueOf((this.payload as h7.f_2).y.toLong()))
                value
            }

// ---- first commit, lines 280-481 ----
            20 -> {
                sj.g_2((this.payload as MatisseActivity))
            }
            21 -> {
                // The extra is looked up under the class name of rj.b_2, and the !! throws when
                // the intent has no such extra.
                val parcelableExtra = (this.payload as MatisseCaptureActivity).intent
                    .getParcelableExtra<Parcelable>(rj.b_2::class.java.name)!!
                rg0.u(parcelableExtra)
                throw NullPointerException()
            }
            22 -> {
                this.payload as tj.d_2
                throw NullPointerException()
            }
            24 -> {
                // Kind 24 returns the payload as it is, with no cast.
                this.payload
            }
            25, 26 -> {
                // Both kinds share this call. collectEntries branches on kind again, so kind 26
                // gets the root scan.
                collectEntries()
            }
            27 -> {
                // Kind 27 returns the payload itself once the cast to yl.a_2 succeeds.
                this.payload as yl.a_2
            }

            else -> {
                "| >> parameters " + (this.payload as hm.a_2) + " "
            }
        }
    }

    /**
     * Kind 25 returns the handshake's certificates. Any other kind scans the class loader's
     * resources for file-system roots.
     */
    fun collectEntries(): List<Any?> {
        // In the code shown, invoke calls this only for kinds 25 and 26, and the list built by the
        // matching branch is returned.
        return when (kind) {
            25 -> {
                // The !! throws when the handshake is null. Every element must be an
                // X509Certificate, or the cast throws.
                val handshake = (this.payload as hl.j_2).e!!
                (handshake.a() as Iterable<*>).map { it as X509Certificate }
            }

            else -> {
                val resourceFileSystem = this.payload as ql.c_2
                val classLoader = resourceFileSystem.b
                // Only "file:" URLs become directory roots. Any other protocol is dropped.
                val fileRoots = classLoader.getResources("").toList()
                    .mapNotNull { url ->
                        if (url.protocol == "file") {
                            // Each file URL becomes a File through toURI, is converted by
                            // dl.p_2.v, and is paired with resourceFileSystem.c.
                            resourceFileSystem.c to dl.p_2.v(File(url.toURI()))
                        } else {
                            null
                        }
                    }
                // Looking up the manifest gives one URL per class path entry that contains
                // META-INF/MANIFEST.MF, and each such URL is examined as a possible jar root.
                val jarRoots = classLoader.getResources("META-INF/MANIFEST.MF").toList()
                    .mapNotNull { url ->
                        val urlString = url.toString()
                        // Only manifests inside local jars count. For
                        // "jar:file:/x/a.jar!/META-INF/MANIFEST.MF", substring(4, indexOf("!"))
                        // gives "file:/x/a.jar". A URL without "!" is skipped.
                        if (urlString.startsWith("jar:file:")) {
                            // When there is no "!", indexOf returns -1, takeIf turns that into
                            // null, and mapNotNull then drops the URL.
                            urlString.indexOf("!", 6)
                                .takeIf { it != -1 }
                                ?.let { suffixStart ->
                                    val zipPath = dl.p_2.v(File(URI.create(urlString.substring(4, suffixStart))))
                                    // keepEntry is the predicate applied to each central directory
                                    // entry below.
                                    val keepEntry = zc.j_2.n0
                                    val fileSystem = resourceFileSystem.c
                                    // use closes the file handle when the block ends, whether it
                                    // returns the zip file system or throws.
                                    val zipFileSystem = fileSystem.a(zipPath).use { fileHandle ->
                                        var scanOffset = fileHandle.b() - 22
                                        // An end of central directory record is at least 22 bytes,
                                        // so the scan starts where a record with an empty comment
                                        // would begin. For example, a 100-byte file starts at 78,
                                        // and a file shorter than 22 bytes gives a negative offset
                                        // and throws.
                                        if (scanOffset < 0L) {
                                            throw IOException("not a zip: size=" + fileHandle.b())
                                        }
                                        // The archive comment can be up to 65535 bytes. The
                                        // backward search therefore stops 64 KiB before the last
                                        // possible record start, or at offset 0.
                                        val stopOffset = maxOf(scanOffset - 65536L, 0L)
                                        // record is assigned only just before the break, so it
                                        // always holds a value once the loop ends normally.
                                        var record: androidx.appcompat.app.a1_2
                                        // scan backwards for the end of central directory record
                                        while (true) {
                                            // Each candidate offset gets a fresh source, read from
                                            // its start and closed in the finally block whether or
                                            // not it matched.
                                            val source = pl.w_2(fileHandle.k(scanOffset))
                                            try {
                                                // 101010256 is the end of central directory
                                                // signature (0x06054b50). The four 16-bit fields
                                                // that follow are read as unsigned values.
                                                if (source.H() == 101010256) {
                                                    // Masking with 0xffff maps each 16-bit value into
                                                    // 0..65535, so a stored 0xFFFF reads as 65535, not
                                                    // -1.
                                                    val diskNumber = source.b().toInt() and 0xffff
                                                    val diskWithCentralDir = source.b().toInt() and 0xffff
                                                    val entryCount = (source.b().toInt() and 0xffff).toLong()
                                                    val totalEntryCount = (source.b().toInt() and 0xffff).toLong()
                                                    // Only single-disk archives are accepted. The entry
                                                    // count on this disk must equal the total, and both
                                                    // disk numbers must be 0.
                                                    if (entryCount != totalEntryCount || diskNumber != 0 || diskWithCentralDir != 0) {
                                                        throw IOException("unsupported zip: spanned")
                                                    }
                                                    // Skips the 4-byte central directory size. Only the
                                                    // offset is needed.
                                                    source.skip(4L)
                                                    // The offset is masked to an unsigned 32-bit value,
                                                    // so offsets above 2 GiB do not turn negative.
                                                    val centralDirectoryOffset = source.H().toLong() and 0xffffffffL
                                                    // The comment length is masked the same way, so a
                                                    // full-size 65535-byte comment stays positive.
                                                    val commentByteCount = source.b().toInt() and 0xffff
                                                    record = androidx.appcompat.app.a1_2(
                                                        entryCount,
                                                        centralDirectoryOffset,
                                                        commentByteCount
                                                    )
                                                    source.k(record.a.toLong())
                                                    break
                                                }
                                            } finally {
                                                source.close()
                                            }
                                            // Moves back one byte at a time. A comment whose bytes
                                            // happen to contain the signature can match before the
                                            // real record does.
                                            scanOffset--
                                            if (scanOffset < stopOffset) {
                                                // For a 70000-byte file, the scan starts at 69978
                                                // and stops below 69978 - 65536 = 4442, so offsets
                                                // 4442 to 69978 are tried. For a 100-byte file, the
                                                // scan goes down to offset 0.
                                                throw IOException("not a zip: end of central directory signature not found")
                                            }
                                        }
                                        // zip64 end of central directory locator, if present
                                        val zip64LocatorOffset = scanOffset - 20
                                        // The zip64 locator is 20 bytes long and sits directly
                                        // before the end of central directory record.
                                        if (zip64LocatorOffset > 0L) {
                                            // use closes the locator source after it is checked,
                                            // whether it matched or not.
                                            pl.w_2(fileHandle.k(zip64LocatorOffset)).use { locator ->
                                                if (locator.H() == 117853008) {
                                                    val diskWithZip64Eocd = locator.H()
                                                    // The offset read here is where the zip64 record is
                                                    // opened next.
                                                    val zip64EocdOffset = locator.T()
                                                    // The locator's total disk count must be 1 and the
                                                    // zip64 record must be on disk 0.
                                                    if (locator.H() != 1 || diskWithZip64Eocd != 0) {
                                                        throw IOException("unsupported zip: spanned")
                                                    }
                                                    // The zip64 record is read at the offset taken from
                                                    // the locator, not at a position relative to the end
                                                    // of the file.
                                                    pl.w_2(fileHandle.k(zip64EocdOffset)).use { zip64Eocd ->
                                                        val signature = zip64Eocd.H()
                                                        // 101075792 is the zip64 end of central directory
                                                        // signature (0x06064b50).
                                                        if (signature != 101075792) {
                                                            throw IOException(
                                                                "bad zip: expected " + gh.c1_2.o(101075792) +
                                                                        " but was " + gh.c1_2.o(signature)
                                                            )
                                                        }
                                                        // Skips the 8-byte record size and the two 2-byte
                                                        // version fields.
                                                        zip64Eocd.skip(12L)
                                                        val diskNumber = zip64Eocd.H()
                                                        val diskWithCentralDirStart = zip64Eocd.H()
                                                        // This is the first 64-bit count. The second T() in
                                                        // the condition below reads the total, which must
                                                        // equal it.
                                                        val entryCount = zip64Eocd.T()
                                                        // Same single-disk rule as before, now using the
                                                        // 64-bit entry counts.
                                                        if (entryCount != zip64Eocd.T() || diskNumber != 0 || diskWithCentralDirStart != 0) {
                                                            throw IOException("unsupported zip: spanned")
                                                        }
                                                        // Skips the 8-byte central directory size.
                                                        zip64Eocd.skip(8L)
                                                        // This offset is a full 64-bit value, so it needs no
                                                        // mask, unlike the 32-bit offset in the first
                                                        // record.
                                                        val centralDirectoryOffset = zip64Eocd.T()
                                                        // The zip64 values replace the 32-bit ones. The
                                                        // third value carries over from the first record.
                                                        record = androidx.appcompat.app.a1_2(
                                                            entryCount,
                                                            centralDirectoryOffset,
                                                            record.a
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                        // read the central directory entries
                                        val entries = ArrayList<ql.d_2>()
                                        // Reading starts at record.c, the central directory
                                        // offset, and covers record.b entries.
                                        pl.w_2(fileHandle.k(record.c)).use { source ->
                                            for (index in 0L until record.b) {
                                                // Each call parses one entry and leaves the source
                                                // at the start of the next, so the entries are read
                                                // in directory order.
                                                val entry = gh.c1_2.s(source)
                                                // A local header cannot start at or after the
                                                // central directory. Such an entry is rejected
                                                // rather than followed.
                                                if (entry.b >= record.c) {
                                                    throw IOException("bad zip: local file header offset >= central directory offset")
                                                }
                                                // Entries failing the keepEntry predicate are read
                                                // past but not kept.
                                                if (keepEntry.invoke(entry) as Boolean) {
                                                    entries.add(entry)
                                                }
                                            }
                                        }
                                        // The zip file system is built from the jar path, the
                                        // underlying file system and the kept entries after
                                        // gh.c1_2.j processes them. It becomes the value of the
                                        // use block.
                                        pl.f0_2(zipPath, fileSystem, gh.c1_2.j(entries))
                                    }
                                    // The zip file system is paired with ql.c_2.e, whereas
                                    // directory roots are paired with resourceFileSystem.c.
                                    zipFileSystem to ql.c_2.e
                                }
                        } else {
                            // Manifest URLs that do not start with "jar:file:" give null and are
                            // dropped.
                            null
                        }
                    }
                // Jar roots come first in the result, followed by directory roots.
                jarRoots + fileRoots
            }
        }
    }

