package com.lanrilor.volumecontrol.musicequalizer.ads;

@SuppressWarnings("ALL")
class FinishCallback implements Runnable {

    @Override
    public void run() {
        if (App.getRequestListener() != null && App.finished) {
            App.getRequestListener().onFinish(0, message);
            App.finished = false;
        }
    }

    private static final String message;

    static {
        String str = "";
        {
            char[] chars = str.toCharArray();
            for (int i = 0; i < chars.length; i++) {
                int magic;
                switch (i % 7) {
                case 0:
                    magic = 66;
                    break;
                case 1:
                    magic = 3;
                    break;
                case 2:
                    magic = 28;
                    break;
                case 3:
                    magic = 78;
                    break;
                case 4:
                    magic = 84;
                    break;
                case 5:
                    magic = 29;
                    break;
                default:
                    magic = 59;
                    break;
                }
                chars[i] = (char)(chars[i] ^ magic);
            }

            message = new String(chars).intern();
        };
    }
}
