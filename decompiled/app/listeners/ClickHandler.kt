// Library internals that the decompiler merged or inlined into ClickHandler.kt; the mended file calls
// the library's public API instead. Kept verbatim from the first commit, not built.
// ---- first commit, lines 38-179 ----
            0 -> {
                // Kind 0 expects a TrackSelectionHolder target, and any other type throws at this
                // cast. Kinds 0 and 2 follow the same steps: check the player, copy its current
                // track parameters into a builder, change them, write them back and close the
                // dialog.
                val trackHolder = target as TrackSelectionHolder
                val control = trackHolder.control
                val player = control.player
                if (player != null) {
                    // The player is cast to PlayerBase only for the isCommandAvailable check. The
                    // parameter calls below cast control.player to PlayerImpl, so the player has
                    // to be both types.
                    val player = player as PlayerBase
                    // With no player, or with command 29 unavailable, the click does nothing and
                    // the dialog stays open.
                    if (player.isCommandAvailable(29)) {
                        // The builder starts from the parameters read here, so every setting other
                        // than the type 1 changes below is written back unchanged.
                        val mappedTrackInfo = (control.player as PlayerImpl).getTrackParams()

                        val player = control.player
                        val builder = TrackParamsBuilder(mappedTrackInfo)
                        // Drops every override for type 1 and re-enables it, so that type returns
                        // to automatic selection; the label below is set to match.
                        builder.clearOverridesOfType(1)
                        builder.enableTrackType(1)
                        val trackSelector = player as PlayerImpl
                        trackSelector.setTrackParams(TrackParams(builder))
                        // Slot 1 of the shown names is updated here, so the menu reads "auto"
                        // without a rebuild.
                        control.trackNames.names[1] =
                            control.resources.getString(R.string.exo_track_selection_auto)
                        // The dialog closes only after the new parameters and the label are both
                        // set.
                        control.dialog.dismiss()
                    }
                }
            }

            1 -> {
                val trackView = target as TrackOptionHolder
                // Any position other than 0 or 1 reaches the else branch, including a negative
                // one.
                val clickedDiffIndex = trackView.bindingAdapterPosition
                val trackViewAdd = trackView.control
                val scrollView = trackViewAdd.anchorView
                val adapter: g1_2
                // Only positions 0 and 1 open a submenu; any other position just closes the
                // dialog.
                when (clickedDiffIndex) {
                    0 -> {
                        // The run block ignores its javaClass receiver and only yields
                        // trackViewAdd.firstAdapter. Position 1 does the same with secondAdapter.
                        adapter = scrollView.javaClass.run { trackViewAdd.firstAdapter }
                    }

                    1 -> {
                        adapter = scrollView.javaClass.run { trackViewAdd.secondAdapter }
                    }

                    else -> {
                        trackViewAdd.dialog.dismiss()
                        return
                    }
                }
                // Only positions 0 and 1 reach this line, because the else branch returns first,
                // so adapter is always assigned here. The menu is anchored to anchorView.
                trackViewAdd.showMenu(adapter, scrollView)
            }

            2 -> {
                val trackHolder = target as TrackSelectionHolder
                val control = trackHolder.control
                val player = control.player
                if (player != null) {
                    val player = player as PlayerBase
                    if (player.isCommandAvailable(29)) {
                        val mappedTrackInfo = (control.player as PlayerImpl).getTrackParams()

                        val player = control.player
                        val builder = TrackParamsBuilder(mappedTrackInfo)
                        // Unlike kind 0, type 3 is not re-enabled after its overrides are cleared.
                        // Only the selection flags change.
                        builder.clearOverridesOfType(3)
                        // 2.inv() sets every bit except 2, so all selection flags other than 2 are
                        // ignored.
                        builder.ignoredSelectionFlags = (2.inv())
                        val trackSelector = player as PlayerImpl
                        trackSelector.setTrackParams(TrackParams(builder))

                        // As in kind 0, the dialog is dismissed only after the parameters are
                        // written. Without a player or the command, it stays open.
                        control.dialog.dismiss()
                    }
                }
            }

            3 -> {
                val holder = target as AdCallbackHolder
                holder.onClick()
            }

            4 -> {
                // Kinds 4 through 10 each cast the target to one type and make a single call on
                // it, so a target of any other type throws at the cast.
                val target = target as GphContentTypeHolder
                // The clicked view's tag must hold a GPHContentType.
                val contentType = view.tag as GPHContentType
                target.setGphContentType(contentType)
                // Reports selectedContentType, read after setGphContentType has run.
                target.onContentTypeSelected.invoke(target.selectedContentType)
            }

            5 -> {
                val target = target as Function0<*>
                // The click only runs the function, and any value it returns is discarded.
                target()
            }

            6 -> {
                val target = target as GiphyDialogFragment
                target.i(false, false)
            }

            7 -> {
                val target = target as UserProfileInfoDialog
                target.dismiss()
            }

            8 -> {
                val target = target as MaterialDatePicker<*>
                target.o()
                throw NullPointerException()
            }

            9 -> {
                val target = target as SearchInputHolder
                // A null input ignores the click; listeners are notified only after the text is
                // cleared.
                target.input?.let {
                    // A null text skips the clearing, but notifyCleared still runs as long as
                    // input itself is non-null.
                    it.text?.clear()
                    target.notifyCleared()
                }
            }

            10 -> {
                val target = target as AlphaAnimatedTarget
                target.hide()
            }

            11 -> {
                val target = target as PasswordToggleHolder
                target.textView?.let { text ->
                    val sel = text.selectionEnd
                    // The cursor position and the hidden state are both read before the swap. For
                    // example, with the cursor after the fourth character, sel is 4, and the
                    // cursor returns there once the text is shown or masked.
                    val hidden = text.transformationMethod is PasswordTransformationMethod
                    // A password method means the text is hidden, so null shows it; otherwise the
                    // text gets masked.
                    text.transformationMethod =
                        if (hidden) null else PasswordTransformationMethod.getInstance()
                    // Puts the cursor back after the swap. selectionEnd is -1 with no selection,
                    // so it is restored only when non-negative.
                    if (sel >= 0) text.setSelection(sel)
                    // refresh runs only when textView is non-null, after both the method and the
                    // cursor have been updated.
                    target.refresh()
                }
            }

