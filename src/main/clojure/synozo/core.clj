(ns video-optimize.core
  (:require [clojure.string :as str]))

(defn- optimized-path
  "clips/a.mov gives clips/a-optimized.mp4."
  [path]
  (str (str/replace path #"\.[^./]*$" "") "-optimized.mp4"))

(defn -main
  "Writes an optimized copy of each video beside it, through ffmpeg."
  [& paths]
  (if (empty? paths)
    (println "Usage: java -jar synozo.jar VIDEO...")
    (doseq [in paths
            :let [out (optimized-path in)
                  command ["ffmpeg" "-v" "error" "-y" "-i" in "-c:v" "libx264" "-crf" "23"
                           "-c:a" "aac" "-movflags" "+faststart" out]
                  exit (.waitFor (.start (.inheritIO (ProcessBuilder. ^java.util.List command))))]]
      (println (if (zero? exit) (str in " -> " out) (str in ": not optimized"))))))
