package app.paywall
